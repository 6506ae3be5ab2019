/*
 * Forwards a reservation-status reply to LiveListAdapter.onOrderResult, together with the holder
 * and position captured when the request was sent.
 */
package app.ui.adapter;

import app.stock.optional.ResultCallback;

public final class LiveOrderCallback implements ResultCallback {
    public final LiveListAdapter adapter;
    public final LiveListAdapter.LiveViewHolder holder;
    public final int position;

    public LiveOrderCallback(LiveListAdapter adapter, LiveListAdapter.LiveViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onValueChanged(int now, int max, Object value) {
        LiveListAdapter liveListAdapter = this.adapter;
        LiveListAdapter.LiveViewHolder h = this.holder;
        int adapterPosition = this.position;
        liveListAdapter.onOrderResult(h, (String) value, adapterPosition);
    }
}
