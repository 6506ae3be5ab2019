/*
 * Rx error consumer that discards the throwable and reports false to the stored callback, so a
 * caller waiting for a boolean gets a negative answer instead of an error.
 */
package app.util;

import app.stock.optional.ResultCallback;
import io.reactivex.rxjava3.functions.Consumer;

public final class ResultFalseErrorHandler implements Consumer {
    public final ResultCallback callback;

    public ResultFalseErrorHandler(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void accept(Object obj) {
        ResultCallback resultCallback = this.callback;
        Throwable throwable = (Throwable) obj;
        resultCallback.onValueChanged(0, 0, false);
    }
}
