/*
 * Result callback that ignores index and maxCount. It passes the arrived value, cast to String, to
 * the adapter's handlePlaybackResult.
 */
package app.ui.list;

import app.stock.optional.ResultCallback;

public final class LiveFailCallback implements ResultCallback {
    public final NewsLiveVideoAdapter target;

    public LiveFailCallback(NewsLiveVideoAdapter viewModel) {
        this.target = viewModel;
    }

    @Override
    public final void onValueChanged(int index, int maxCount, Object obj) {
        target.handlePlaybackResult((String) obj);
    }
}
