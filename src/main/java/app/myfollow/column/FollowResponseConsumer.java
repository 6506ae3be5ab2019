/*
 * Receives the raw JSON reply of a follow-list request and passes it to ApiClient.checkMapResult,
 * together with a FollowResultTask for that reply and ReturnErrorLogger.instance. The task does
 * the parsing and hands the page to the view.
 */
package app.myfollow.column;

import app.util.ApiClient;
import app.util.ReturnErrorLogger;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.vu.myfollow.column.FollowColumnModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class FollowResponseConsumer implements Consumer {
    public final FollowColumnModel model;

    public FollowResponseConsumer(FollowColumnModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        onResponse(model, (JSONObject) o);
    }
    private void onResponse(final FollowColumnModel model, final JSONObject response) {
        ApiClient.checkMapResult(response, new FollowResultTask(model, response), ReturnErrorLogger.instance);
    }
}
