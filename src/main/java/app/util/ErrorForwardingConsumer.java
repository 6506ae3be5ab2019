/*
 * Passes a new, empty Exception to its delegate in place of the error it receives, so the delegate
 * learns that a failure happened but not its cause or message.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorForwardingConsumer implements Consumer<Throwable> {
    public final Consumer delegate;

    @Override
    public final void accept(Throwable error) throws Throwable {
        this.delegate.accept(new Exception());
    }

    public ErrorForwardingConsumer(Consumer delegate) {
        this.delegate = delegate;
    }
}
