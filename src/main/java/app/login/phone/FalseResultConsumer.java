/*
 * Adapts a failure callback that receives a message into the Boolean callback, discarding the
 * message and reporting false.
 */
package app.login.phone;

import java.util.function.Consumer;

public final class FalseResultConsumer implements Consumer<String> {
    public final Consumer<Boolean> delegate;

    public FalseResultConsumer(Consumer<Boolean> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(String message) {
        this.delegate.accept(false);
    }
}
