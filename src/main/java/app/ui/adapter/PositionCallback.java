package app.ui.adapter;

import app.stock.optional.ResultCallback;

public final class PositionCallback implements ResultCallback {
    public final LiveListAdapter adapter;
    public final LiveListAdapter.LiveViewHolder holder;
    public final int position;

    public PositionCallback(LiveListAdapter liveListAdapter, LiveListAdapter.LiveViewHolder liveViewHolder, int i) {
        this.adapter = liveListAdapter;
        this.holder = liveViewHolder;
        this.position = i;
    }

    /**
     * Holder and position are the ones captured when this callback was created. obj must be a
     * String or the cast fails.
     */
    @Override
    public final void onValueChanged(int i, int i1, Object obj) {
        this.adapter.onOrderResult(this.holder, (String) obj, this.position);
    }
}
