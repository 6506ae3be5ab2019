package app.util;

import m.a.u.f.c_2;

/**
 * Every error passed in is swallowed: nothing is logged or shown.
 */
public final class SilentErrorConsumer implements c_2 {
    public static final SilentErrorConsumer instance = new SilentErrorConsumer();

    @Override
    public void accept(Object throwable) {
    }
}
