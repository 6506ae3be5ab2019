/*
 * Handles the JSON response of an add-like call. It hides the loading indicator, then passes the
 * stored message to the callback on code 0. Code -8 logs out; any other code shows a failure
 * toast.
 */
package app.util;

import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class LikeAddResponseHandler implements Consumer {
    public final ResultCallback callback;
    public final String message;

    public LikeAddResponseHandler(ResultCallback resultCallback, String message) {
        this.callback = resultCallback;
        this.message = message;
    }

    @Override
    public final void accept(Object obj) {
        ResultCallback resultCallback = this.callback;
        String message = this.message;
        JSONObject json = (JSONObject) obj;
        // Dismissed before the try, so loading ends even when reading the response throws.
        AppApi.dismissLoading();
        try {
            // Unlike the cancel and upload handlers, no inner data object is checked; outer code 0
            // alone counts as success.
            if (json.getInteger("code").intValue() == 0) {
                resultCallback.onValueChanged(0, 0, message);
            } else if (-8 == json.getInteger("code").intValue()) {
                AppApplication.instance.logout();
                AppUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            } else {
                AppUtils.showToast(AppApplication.instance, "添加赞数据加载失败，请刷新页面");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            AppUtils.showToast(AppApplication.instance, "添加赞数据加载失败，请刷新页面");
        }
    }
}
