package app.util;

import java.util.Map;

import app.stock.optional.ResultCallback;

import m.a.u.f.c_2;

public final class MapResponseConsumer implements c_2 {
    public final ResultCallback callback;

    public MapResponseConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        Map response = (Map) o;
        // Wraps the response and callback in PushTagsRunnable; ReturnErrorLogger handles the other
        // outcome.
        RequestHelper.checkMapResult(response, new PushTagsRunnable(response, callback), ReturnErrorLogger.instance);
    }
}
