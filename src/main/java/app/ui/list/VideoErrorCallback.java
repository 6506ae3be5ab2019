/*
 * Sends the result of a reservation-status query back to LiveNewsAdapter. The value, cast to
 * String, goes to handleOrderResult together with the holder captured here.
 */
package app.ui.list;

import app.stock.optional.ResultCallback;

public final class VideoErrorCallback implements ResultCallback {
    public final LiveNewsAdapter target;
    public final LiveNewsAdapter.LiveViewHolder holder;

    public VideoErrorCallback(LiveNewsAdapter adapter, LiveNewsAdapter.LiveViewHolder vh) {
        this.target = adapter;
        this.holder = vh;
    }

    @Override
    public final void onValueChanged(int index, int maxCount, Object obj) {
        // index and maxCount are ignored. obj must be a String or null.
        target.handleOrderResult(holder, (String) obj);
    }
}
