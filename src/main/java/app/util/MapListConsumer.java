/*
 * Hands ApiClient.checkMapResult the result map plus an InfoIdCallbackRunnable, built from that
 * same map and the held callback, and ReturnErrorLogger as its handlers.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

import app.stock.optional.ResultCallback;

public final class MapListConsumer implements Consumer {

    public final ResultCallback resultCallback;

    public MapListConsumer(ResultCallback callback) { this.resultCallback = callback; }

    @Override
    public void accept(Object mapObj) {
        ResultCallback callback = this.resultCallback;
        Map<?, ?> map = (Map<?, ?>) mapObj;
        ApiClient.checkMapResult(
          map,
          new InfoIdCallbackRunnable(map, callback),
          ReturnErrorLogger.INSTANCE);
    }
}
