/*
 * RxJava success handler for an SMS code request that hides the loading indicator and then
 * branches on the JSON response. Top-level code 0 with data.code 1 passes data.smsCode to the
 * callback, while code 0 with any other data.code shows data.msg as a toast. Code -8 logs the user
 * out and shows a session-expired toast, and any other code shows a send-failed toast.
 */
package app.util;

import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;

import app.stock.optional.ResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class SmsCodeConsumer implements Consumer {

    public final ResultCallback callback;

    public SmsCodeConsumer(final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(final Object obj) {
        final JSONObject jsonObject = (JSONObject) obj;
        ResultCallback resultCallback = callback;
        ErrorLogger.dismissLoading();
        try {
            if (jsonObject.getInteger("code").intValue() == 0) {
                // A missing data object or code field throws here and lands in the catch, which
                // shows the same send-failed toast as an unknown code.
                final int dataCode = jsonObject.getJSONObject("data").getInteger("code");
                final String msg = jsonObject.getJSONObject("data").getString("msg");
                final String smsCode = jsonObject.getJSONObject("data").getString("smsCode");
                if (dataCode == 1) {
                    resultCallback.onValueChanged(0, 0, smsCode);
                } else {
                    AppUtils.showToast(AppApplication.instance, msg);
                }
            } else if (-8 == jsonObject.getInteger("code").intValue()) {
                AppApplication.instance.logout();
                AppUtils.showToast(AppApplication.instance, "登录过期，请重新登录");
            } else {
                AppUtils.showToast(AppApplication.instance, "验证码发送失败，请刷新页面");
            }
        } catch (final Exception exception) {
            exception.printStackTrace();
            AppUtils.showToast(AppApplication.instance, "验证码发送失败，请刷新页面");
        }
    }

}
