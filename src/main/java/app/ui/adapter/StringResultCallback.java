package app.ui.adapter;

import app.stock.optional.ResultCallback;

/**
 * Passes the callback value to handleResult. Both ints are ignored, and the value must be a String
 * or the cast throws.
 */
public final class StringResultCallback implements ResultCallback {
    public final ResultAdapter target;

    public StringResultCallback(ResultAdapter target) {
        this.target = target;
    }

    @Override
    public final void onValueChanged(int i, int i2, Object obj) {
        this.target.handleResult((String) obj);
    }
}
