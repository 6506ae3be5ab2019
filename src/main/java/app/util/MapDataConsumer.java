/*
 * Hands ApiClient.checkMapResult the result map, a PopupRunnable built from the held callback, and
 * ReturnErrorLogger as its two handlers.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

import app.stock.optional.ResultCallback;

public final class MapDataConsumer implements Consumer {

    public final ResultCallback listener;

    public MapDataConsumer(ResultCallback callback) { listener = callback; }
    @Override public void accept(Object o) {
        ResultCallback listener = this.listener;
        Map<?,?> map = (Map<?,?>) o;
        ApiClient.checkMapResult(map, new PopupRunnable(listener), ReturnErrorLogger.INSTANCE);
    }
}
