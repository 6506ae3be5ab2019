package app.util;

/**
 * The error is discarded. This handler only dismisses the loading indicator.
 */
public final class ErrorHandler implements m.a.u.f.c_2 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override
    public void accept(Object error) {
        Throwable exception = (Throwable) error;
        ErrorLogger.dismissLoading();
    }
}
