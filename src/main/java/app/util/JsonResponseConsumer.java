package app.util;

import com.alibaba.fastjson.JSONObject;

import app.stock.optional.ResultCallback;

import m.a.u.f.c_2;

public final class JsonResponseConsumer implements c_2 {
    public final ResultCallback callback;

    public JsonResponseConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        JSONObject response = (JSONObject) o;
        // A fastjson JSONObject implements Map, so it can go to checkMapResult. CheckCodeRunnable
        // receives the response and the callback.
        RequestHelper.checkMapResult(response, new CheckCodeRunnable(response, callback), ReturnErrorLogger.instance);
    }
}
