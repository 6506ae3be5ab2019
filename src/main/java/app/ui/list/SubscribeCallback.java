/*
 * Result callback for the host adapter that ignores both int arguments and passes the data, cast
 * to String, to the host's openLive.
 */
package app.ui.list;

import app.stock.optional.ResultCallback;

public final class SubscribeCallback implements ResultCallback {
    public final NewsVideoZtAdapter host;

    public SubscribeCallback(NewsVideoZtAdapter newsVideoZtAdapter) {
        this.host = newsVideoZtAdapter;
    }

    @Override
    public final void onValueChanged(int arg1, int arg2, Object data) {
        this.host.openLive((String) data);
    }
}
