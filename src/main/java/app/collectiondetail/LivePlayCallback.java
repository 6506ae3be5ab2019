/*
 * Passes the string result of the info-status request to the view's playLive. The id and flag
 * arguments are ignored.
 */
package app.collectiondetail;

import app.stock.optional.ResultCallback;

public final class LivePlayCallback implements ResultCallback {

    public final CollectionDetailView view;

    public LivePlayCallback(CollectionDetailView view) {
        this.view = view;
    }

    @Override
    public final void onValueChanged(int id, int flag, Object data) {
        this.view.playLive((String) data);
    }

}
