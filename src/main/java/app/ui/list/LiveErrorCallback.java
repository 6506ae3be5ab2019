/*
 * Bridges the result of a reservation request back to the live list. The value that arrives is
 * cast to String and handed, together with the holder captured at construction, to the adapter's
 * handleOrderResult.
 */
package app.ui.list;

import app.stock.optional.ResultCallback;

public final class LiveErrorCallback implements ResultCallback {
    public final NewsLiveVideoAdapter target;
    public final NewsLiveVideoAdapter.LiveVideoHolder holder;

    public LiveErrorCallback(NewsLiveVideoAdapter viewModel, NewsLiveVideoAdapter.LiveVideoHolder vh) {
        this.target = viewModel;
        this.holder = vh;
    }

    @Override
    public final void onValueChanged(int index, int maxCount, Object obj) {
        // index and maxCount are ignored. obj must be a String or null, or the cast throws.
        target.handleOrderResult(holder, (String) obj);
    }
}
