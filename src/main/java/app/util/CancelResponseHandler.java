/*
 * Handles the JSON response of a cancel-reservation call. It hides the loading indicator, then
 * either reports success to the stored callback or shows a toast. Success needs an outer code of 0
 * and an inner data.code of 1. An outer code of -8 logs the user out.
 */
package app.util;

import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class CancelResponseHandler implements Consumer {
    public final ResultCallback callback;

    public CancelResponseHandler(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void accept(Object obj) {
        ResultCallback resultCallback = this.callback;
        JSONObject json = (JSONObject) obj;
        try {
            AppApi.dismissLoading();
            // Outer code 0 only means the call went through; the inner data.code decides, and any
            // inner code other than 1 shows the server's msg instead.
            if (json.getInteger("code").intValue() == 0) {
                JSONObject data = json.getJSONObject("data");
                String msg = data.getString("msg");
                if (data.getInteger("code").intValue() == 1) {
                    resultCallback.onValueChanged(0, 0, "");
                    return;
                } else {
                    AppUtils.showToast(AppApplication.instance, msg);
                    return;
                }
            }
            if (-8 == json.getInteger("code").intValue()) {
                AppApplication.instance.logout();
                AppUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
                return;
            }
            AppUtils.showToast(AppApplication.instance, "取消预约数据加载失败，请刷新页面");
        } catch (Exception e2) {
            e2.printStackTrace();
            AppUtils.showToast(AppApplication.instance, "取消预约数据加载失败，请刷新页面");
        }
    }
}
