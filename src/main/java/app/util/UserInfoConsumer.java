/*
 * Passes a response map to NetworkClient.checkMapResult: code "0" or "000000" (or the same in
 * resCode) runs StatusRunnable with the map, and anything else sends the failure message to
 * StatusConsumer; both share the callback.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

import app.stock.bridge.StockAttCallback;

public final class UserInfoConsumer implements Consumer {
    public final StockAttCallback callback;

    public UserInfoConsumer(StockAttCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        Map map = (Map) o;
        NetworkClient.checkMapResult(map, new StatusRunnable(map, callback), new StatusConsumer(callback));
    }
}
