package app.util;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThrowableReporter implements Consumer {
    public static final ThrowableReporter instance = new ThrowableReporter();

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        // Uses RedisTypeHolder's tag and passes NoOpRunnable.INSTANCE, so no extra action is
        // supplied.
        RequestHelper.handleRequestError(RedisTypeHolder.TAG, throwable, NoOpRunnable.INSTANCE);
    }
}
