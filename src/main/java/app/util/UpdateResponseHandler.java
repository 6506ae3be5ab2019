/*
 * Handles an update-check JSON response. Outer code 0 with inner data.code 1 means an update
 * exists, and its "result" string is parsed into UpdateBean and passed to the callback. Outer code
 * -8 logs the user out with a login-expired toast; showToast gates the loading dismissal and every
 * other toast.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.UpdateBean;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class UpdateResponseHandler implements Consumer {
    public final boolean showToast;
    public final ResultCallback callback;

    public UpdateResponseHandler(boolean showToast, ResultCallback callback) {
        this.showToast = showToast;
        this.callback = callback;
    }

    @Override
    public void accept(Object json) {
        boolean showToast = this.showToast;
        JSONObject jsonObject = (JSONObject) json;
        ResultCallback callback = this.callback;
        if (showToast) {
            ErrorLogger.dismissLoading();
        }
        try {
            // getInteger returns null for a missing code, so intValue throws and lands in the
            // catch below, which shows the same load-failure toast.
            if (jsonObject.getInteger("code").intValue() == 0) {
                JSONObject dataObj = jsonObject.getJSONObject("data");
                String msg = dataObj.getString("msg");
                if (dataObj.getInteger("code").intValue() == 1) {
                    callback.onValueChanged(0, 0, CommonUtils.parseJsonObject(dataObj.getString("result"), UpdateBean.class));
                } else if (showToast) {
                    CommonUtils.showToast(AppApplication.instance, msg);
                }
            } else if (-8 == jsonObject.getInteger("code").intValue()) {
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            } else if (showToast) {
                CommonUtils.showToast(AppApplication.instance, "查询数据加载失败，请刷新页面");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (showToast) {
                CommonUtils.showToast(AppApplication.instance, "查询数据加载失败，请刷新页面");
            }
        }
    }
}
