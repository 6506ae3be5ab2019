/*
 * Consumer that casts its value to a JSONObject and passes it to RequestHelper.checkMapResult. It
 * supplies a CheckCodeRunnable holding that response and the callback, plus ReturnErrorLogger as
 * the string handler.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class JsonResponseConsumer implements Consumer {
    public final ResultCallback callback;

    public JsonResponseConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        JSONObject response = (JSONObject) o;
        RequestHelper.checkMapResult(response, new CheckCodeRunnable(response, callback), ReturnErrorLogger.instance);
    }
}
