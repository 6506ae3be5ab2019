package app.ui.list;

import app.stock.optional.ResultCallback;

public final class OrderResultCallback implements ResultCallback {

    public final LiveVideoAdapter dispatcher;
    public final LiveVideoAdapter.Holder holder;

    public OrderResultCallback(LiveVideoAdapter liveVideoAdapter, LiveVideoAdapter.Holder liveVideoHolder) {
        this.dispatcher = liveVideoAdapter;
        this.holder = liveVideoHolder;
    }

    @Override
    public final void onValueChanged(int eventId, int arg, Object extra) {
        // extra must be a String or null, or the cast throws. eventId and arg are ignored.
        this.dispatcher.onOrderResult(this.holder, (String) extra);
    }
}
