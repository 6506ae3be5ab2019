package app.ui.adapter;

import app.stock.optional.ResultCallback;

/**
 * Passes the callback value, cast to String, to the owner's handlePlayback; the two ints are
 * ignored.
 */
public final class ItemCallbackListener implements ResultCallback {
    public final WaterfallAdapter owner;

    public ItemCallbackListener(WaterfallAdapter waterfallAdapter) {
        this.owner = waterfallAdapter;
    }

    @Override
    public final void onValueChanged(int now, int max, Object value) {
        this.owner.handlePlayback((String) value);
    }
}
