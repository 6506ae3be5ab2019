/*
 * Rx error consumer that reports failure to a ResultCallback by calling onValueChanged(0, 0,
 * Boolean.FALSE), so the callback sees a false result whatever the error was.
 */
package app.util;

import app.stock.optional.ResultCallback;
import io.reactivex.rxjava3.functions.Consumer;

public final class FailureCallback implements Consumer {
    public final ResultCallback callback;

    public FailureCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object error) {
        ResultCallback callback = this.callback;
        Throwable throwable = (Throwable) error;
        callback.onValueChanged(0, 0, Boolean.FALSE);
    }
}
