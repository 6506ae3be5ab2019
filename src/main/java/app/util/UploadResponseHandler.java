/*
 * Handles the JSON response of an upload. It hides the loading indicator and passes data.url to
 * the callback when the outer code is 0 and the inner data.code is 1.
 */
package app.util;

import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class UploadResponseHandler implements Consumer {
    public final ResultCallback callback;

    public UploadResponseHandler(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void accept(Object obj) {
        ResultCallback resultCallback = this.callback;
        JSONObject json = (JSONObject) obj;
        AppApi.dismissLoading();
        try {
            // Outer code 0 with any other inner code shows the server's msg. Code -8 logs out with
            // a login-expired toast. Anything else, including a thrown exception, shows the
            // upload-failed toast.
            if (json.getInteger("code").intValue() == 0) {
                JSONObject data = json.getJSONObject("data");
                String msg = data.getString("msg");
                if (data.getInteger("code").intValue() == 1) {
                    resultCallback.onValueChanged(0, 0, data.getString("url"));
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
            AppUtils.showToast(AppApplication.instance, "上传失败");
        } catch (Exception e2) {
            e2.printStackTrace();
            AppUtils.showToast(AppApplication.instance, "上传失败");
        }
    }
}
