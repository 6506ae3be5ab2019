/*
 * Passes the String result of an order request to the live adapter's handleOrderResult, together
 * with the row holder that should change.
 */
package app.ui.list;

import app.stock.optional.ResultCallback;

public final class OrderResultCallback implements ResultCallback {

    public final NewsLiveVideoAdapter dispatcher;
    public final NewsLiveVideoAdapter.LiveVideoHolder holder;

    public OrderResultCallback(NewsLiveVideoAdapter liveVideoAdapter, NewsLiveVideoAdapter.LiveVideoHolder liveVideoHolder) {
        this.dispatcher = liveVideoAdapter;
        this.holder = liveVideoHolder;
    }

    @Override
    public final void onValueChanged(int eventId, int arg, Object extra) {
        // eventId and arg are ignored; an extra that is not a String throws ClassCastException.
        this.dispatcher.handleOrderResult(this.holder, (String) extra);
    }
}
