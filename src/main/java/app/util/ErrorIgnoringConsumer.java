/*
 * RxJava consumer that discards whatever it receives; a single shared instance is exposed.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer {
    public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();

    @Override
    public void accept(Object throwable) {
    }
}
