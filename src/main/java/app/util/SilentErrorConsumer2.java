/*
 * Takes a Throwable and drops it, producing no log, toast or rethrow.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 错误处理
 */
public final class SilentErrorConsumer2 implements Consumer<Throwable> {
    public static final SilentErrorConsumer2 INSTANCE = new SilentErrorConsumer2();

    @Override
    public final void accept(Throwable error) {
        String tag = ErrorLogger.TAG;
    }
}
