/*
 * Handles a fastjson response: it dismisses the loading indicator, then passes data.url to the
 * callback when the outer code is 0 and data.code is 1.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer handling JsonResponse
 * */
public final class JsonResponseConsumer2 implements Consumer {

    public final ResultCallback resultCallback;

    public JsonResponseConsumer2(ResultCallback callback) { this.resultCallback = callback; }

    @Override
    public void accept(Object mapObj) {
        ResultCallback resultCallback = this.resultCallback;
        JSONObject jsonResponse = (JSONObject) mapObj;
        // A missing code or data yields null from getInteger or getJSONObject, and the unboxing or
        // call throws into the catch, which shows the fallback toast.
        try {
            ErrorLogger.dismissLoading();
            // Every other outcome shows a toast: data.msg when only the inner code differs, the
            // fixed fallback message when the outer code is not 0.
            if (jsonResponse.getInteger("code") == 0) {
                JSONObject jsonData = jsonResponse.getJSONObject("data");
                String msg = jsonData.getString("msg");
                if (jsonData.getInteger("code") == 1) {
                    String url = jsonData.getString("url");
                    resultCallback.onValueChanged(0, 0, url);
                } else CommonUtils.showToast(AppApplication.instance, msg);
            } else CommonUtils.showToast(AppApplication.instance, "请求超时，请稍后尝试!");
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(AppApplication.instance, "请求超时，请稍后尝试!");
        }
    }
}
