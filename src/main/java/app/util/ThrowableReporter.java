package app.util;

import m.a.u.f.c_2;

public final class ThrowableReporter implements c_2 {
    public static final ThrowableReporter instance = new ThrowableReporter();

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        // Uses RedisTypeHolder's tag and passes NoOpRunnable.INSTANCE, so no extra action is
        // supplied.
        RequestHelper.handleRequestError(RedisTypeHolder.TAG, throwable, NoOpRunnable.INSTANCE);
    }
}
