/*
 * Shared RxJava consumer for streams where only the request's side effect matters; subscribers
 * pass INSTANCE where a success handler is required.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

public final class NoopMapConsumer implements Consumer {
    public static final NoopMapConsumer INSTANCE = new NoopMapConsumer();

    public NoopMapConsumer() {
    }

    @Override
    public final void accept(Object objectMap) {
        // 写入成功，无需处理
    }
}
