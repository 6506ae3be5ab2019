/*
 * Rx error consumer that ignores the Throwable and reports to the stored callback with an
 * empty-string value, the same call that success makes in the cancel handler.
 */
package app.util;

import app.stock.optional.ResultCallback;
import io.reactivex.rxjava3.functions.Consumer;

public final class EmptyResultErrorHandler implements Consumer {
    public final ResultCallback callback;

    public EmptyResultErrorHandler(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void accept(Object obj) {
        ResultCallback resultCallback = this.callback;
        Throwable throwable = (Throwable) obj;
        resultCallback.onValueChanged(0, 0, "");
    }
}
