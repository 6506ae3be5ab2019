package app.ui.adapter;

import app.stock.optional.ResultCallback;

public final class LiveFailCallback implements ResultCallback {
    public final LiveListAdapter adapter;

    public LiveFailCallback(LiveListAdapter liveListAdapter) {
        this.adapter = liveListAdapter;
    }

    /**
     * value must be a String or the cast fails.
     */
    @Override
    public final void onValueChanged(int now, int max, Object value) {
        this.adapter.playBack((String) value);
    }
}
