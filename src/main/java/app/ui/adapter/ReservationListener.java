/*
 * Relays a query result to WaterfallAdapter.handlePlayback. The value must be a String or null, or
 * the cast throws.
 */
package app.ui.adapter;

import app.stock.optional.ResultCallback;

public final class ReservationListener implements ResultCallback {
    public final WaterfallAdapter owner;

    @Override // app.stock.optional.ResultCallback
    public final void onValueChanged(int now, int max, Object value) {
        this.owner.handlePlayback((String) value);
    }

    public ReservationListener(WaterfallAdapter waterfallAdapter) {
        this.owner = waterfallAdapter;
    }
}
