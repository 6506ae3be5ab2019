package app.ui.adapter;

import app.stock.optional.ResultCallback;

public final class LiveFailCallback implements ResultCallback {
    public final LiveListAdapter adapter;

    public LiveFailCallback(LiveListAdapter liveListAdapter) {
        this.adapter = liveListAdapter;
    }

    /**
     * obj must be a String or the cast fails.
     */
    @Override
    public final void onValueChanged(int i, int i1, Object obj) {
        this.adapter.playBack((String) obj);
    }
}
