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
    public final void onValueChanged(int i, int i2, Object obj) {
        this.owner.handlePlayback((String) obj);
    }
}
