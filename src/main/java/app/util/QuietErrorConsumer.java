package app.util;

import m.a.u.f.c_2;

public final class QuietErrorConsumer implements c_2<Throwable> {
    public static final QuietErrorConsumer INSTANCE = new QuietErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        // Swallows the error; nothing is logged or shown.
        String tag = ErrorLogger.TAG;
    }
}
