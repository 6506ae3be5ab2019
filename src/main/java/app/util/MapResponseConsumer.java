/*
 * Consumer that casts its value to a Map and passes it to RequestHelper.checkMapResult. It
 * supplies a PushTagsRunnable holding that response and the callback, plus ReturnErrorLogger.
 */
package app.util;

import java.util.Map;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class MapResponseConsumer implements Consumer {
    public final ResultCallback callback;

    public MapResponseConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        Map response = (Map) o;
        RequestHelper.checkMapResult(response, new PushTagsRunnable(response, callback), ReturnErrorLogger.instance);
    }
}
