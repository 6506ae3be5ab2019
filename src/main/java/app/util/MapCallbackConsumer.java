/*
 * Hands each result map to ApiClient.checkMapResult together with a TypeCallbackRunnable built
 * from that map and the held callback, with ReturnErrorLogger.instance as the third argument.
 */
package app.util;

import app.stock.optional.ResultCallback;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public final class MapCallbackConsumer implements Consumer<Map<?, ?>> {
    public final ResultCallback callback;

    public MapCallbackConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Map<?, ?> data) {
        ApiClient.checkMapResult(data, new TypeCallbackRunnable(data, this.callback), ReturnErrorLogger.instance);
    }
}
