package app.ui.adapter;

import app.stock.optional.ResultCallback;

public final class PositionCallback implements ResultCallback {
    public final LiveListAdapter adapter;
    public final LiveListAdapter.LiveViewHolder holder;
    public final int position;

    public PositionCallback(LiveListAdapter liveListAdapter, LiveListAdapter.LiveViewHolder liveViewHolder, int position) {
        this.adapter = liveListAdapter;
        this.holder = liveViewHolder;
        this.position = position;
    }

    /**
     * Holder and position are the ones captured when this callback was created. value must be a
     * String or the cast fails.
     */
    @Override
    public final void onValueChanged(int now, int max, Object value) {
        this.adapter.onOrderResult(this.holder, (String) value, this.position);
    }
}
