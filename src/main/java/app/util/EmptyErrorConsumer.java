package app.util;

import m.a.u.f.c_2;

/**
 * 错误处理
 */
public final class EmptyErrorConsumer implements c_2<Throwable> {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

    /**
     * Swallows the error; nothing is logged or shown.
     */
    @Override
    public final void accept(Throwable error) {
        String tag = ErrorLogger.TAG;
    }
}
