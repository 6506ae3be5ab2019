/*
 * Accepts a Throwable in an RxJava subscription and drops it, so the stream ends quietly on error
 * with no log, toast or rethrow.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 错误处理
 */
public final class EmptyErrorConsumer implements Consumer<Throwable> {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        String tag = ErrorLogger.TAG;
    }
}
