/*
 * Result callback that ignores its two int arguments and passes the stored LiveViewHolder,
 * together with the data cast to String, to the host's handleOrderResult.
 */
package app.ui.list;

import app.stock.optional.ResultCallback;

public final class OptionSearchCallback implements ResultCallback {
    public final LiveNewsAdapter host;
    public final LiveNewsAdapter.LiveViewHolder item;

    public OptionSearchCallback(LiveNewsAdapter host, LiveNewsAdapter.LiveViewHolder item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onValueChanged(int arg1, int arg2, Object data) {
        this.host.handleOrderResult(this.item, (String) data);
    }
}
