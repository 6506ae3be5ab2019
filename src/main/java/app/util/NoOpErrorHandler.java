package app.util;

public final class NoOpErrorHandler implements m.a.u.f.c_2 {
    public static final NoOpErrorHandler instance = new NoOpErrorHandler();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        String tag = AppApi.TAG;
    }
}
