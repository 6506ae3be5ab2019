package app.util;

import m.a.u.f.c_2;

public final class IgnoreErrorConsumer implements c_2 {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override public void accept(Object error) {
        // Swallows the error. Reading the tag has no effect.
        String tag = ErrorLogger.TAG;
    }
}
