package app.ui.adapter;

import app.stock.optional.ResultCallback;

/**
 * Passes the callback value to the adapter's handlePlayback. The value must be a String.
 */
public final class ReservationListener implements ResultCallback {
    public final WaterfallAdapter owner;

    @Override // app.stock.optional.ResultCallback
    public final void onValueChanged(int i, int i2, Object obj) {
        this.owner.handlePlayback((String) obj);
    }

    public ReservationListener(WaterfallAdapter waterfallAdapter) {
        this.owner = waterfallAdapter;
    }
}
