/*
 * Result callback that ignores index and maxCount. It forwards the arrived value, cast to String,
 * to LiveNewsAdapter's handlePlaybackResult.
 */
package app.ui.list;

import app.stock.optional.ResultCallback;

public final class TopicFailCallback implements ResultCallback {
    public final LiveNewsAdapter target;

    public TopicFailCallback(LiveNewsAdapter adapter) {
        this.target = adapter;
    }

    @Override
    public final void onValueChanged(int index, int maxCount, Object obj) {
        target.handlePlaybackResult((String) obj);
    }
}
