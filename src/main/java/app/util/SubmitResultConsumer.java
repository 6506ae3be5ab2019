/*
 * Handles a submit response JSON after closing the loading indicator. Top-level code 0 with
 * data.code 1 calls the callback with "". Code 0 with any other data.code shows data's msg as a
 * toast. Code -8 logs the user out and shows a login-expired toast. Every other code shows a
 * generic failure toast.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class SubmitResultConsumer implements Consumer {
    public final ResultCallback callback;

    public SubmitResultConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        JSONObject jsonObject = (JSONObject) o;
        ErrorLogger.dismissLoading();
        try {
            if (jsonObject.getInteger("code") == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                String msg = data.getString("msg");
                if (data.getInteger("code") == 1) {
                    callback.onValueChanged(0, 0, "");
                } else {
                    CommonUtils.showToast(AppApplication.instance, msg);
                }
            } else if (-8 == jsonObject.getInteger("code")) {
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            } else {
                CommonUtils.showToast(AppApplication.instance, "提交数据加载失败，请刷新页面");
            }
        } catch (Exception exp) {
            // Any exception shows the same failure toast, for example when fastjson's getInteger
            // returns null for a missing code and the comparison unboxes it, or when data is
            // absent and data.getString is called.
            exp.printStackTrace();
            CommonUtils.showToast(AppApplication.instance, "提交数据加载失败，请刷新页面");
        }
    }
}
