package app.ui.adapter;

import app.stock.optional.ResultCallback;

/**
 * Passes the callback value to openLive. Both ints are ignored, and the value must be a String
 * or the cast throws.
 */
public final class StringResultCallback implements ResultCallback {
    public final VipLiveAdapter target;

    public StringResultCallback(VipLiveAdapter target) {
        this.target = target;
    }

    @Override
    public final void onValueChanged(int now, int max, Object value) {
        this.target.openLive((String) value);
    }
}
