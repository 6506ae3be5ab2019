/*
 * Handles a share-info JSON response: it closes the shared loading dialog, then branches on the
 * integer "code" field.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class ShareInfoConsumer implements Consumer {
    public final ResultCallback callback;

    @Override 
    public final void accept(Object object) {
        ResultCallback resultCallback = this.callback;
        JSONObject json = (JSONObject) object;
        ErrorLogger.dismissLoading();
        // If "code" is missing, getInteger returns null and intValue throws; the catch turns that
        // into the same failure toast as any other code.
        try {
            if (json.getInteger("code").intValue() == 0) {
                // Only success reaches the callback, and no data from the response is passed
                // along.
                resultCallback.onValueChanged(0, 0, "");
            } else if (-8 == json.getInteger("code").intValue()) {
                // Code -8 logs the user out and shows a login-expired toast; the callback is not
                // called.
                AppApplication.instance.logout();
                CommonUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            } else {
                CommonUtils.showToast(AppApplication.instance, "分享数据加载失败，请刷新页面");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            CommonUtils.showToast(AppApplication.instance, "分享数据加载失败，请刷新页面");
        }
    }

    public ShareInfoConsumer(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }
}
