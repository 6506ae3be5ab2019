/*
 * RxJava Consumer that takes each error as a Throwable and decides by its type whether handling
 * ends here or the error goes to the current thread's uncaught-exception handler; the constructor
 * keeps nothing.
 */
package app.error;

import com.jd.jt2.AppApplication;

import java.io.IOException;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

public class RxErrorHandler implements Consumer {
    public RxErrorHandler(AppApplication app) {
    }

    @Override
    public void accept(Object obj) throws Throwable {
        // Any argument that is not a Throwable fails here with ClassCastException.
        Throwable exception = (Throwable) obj;
        // undeliverable, I/O and interrupt errors are swallowed; other runtime errors go to the thread's handler
        if (exception instanceof UndeliverableException) {
            String message = "UndeliverableException=" + exception.getCause();
        } else if (!(exception instanceof IOException) && !(exception instanceof InterruptedException)) {
            if ((exception instanceof NullPointerException) || (exception instanceof IllegalArgumentException)) {
                // Thread.getUncaughtExceptionHandler falls back to the thread group when no
                // handler is set, so a handler is always present to receive these errors.
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
            } else if (exception instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
            } else {
                String message = "unknown exception=" + exception;
            }
        }
    }
}
