/*
 * A stateless RxJava consumer, reachable through two static fields holding the same object. It
 * ignores its argument, calls AppApi.dismissLoading and toasts that the code failed to send.
 */
package app.util;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;

import io.reactivex.rxjava3.functions.Consumer;

public final class SmsCodeErrorHandler implements Consumer {
    public static final SmsCodeErrorHandler INSTANCE = new SmsCodeErrorHandler(), instance = INSTANCE;

    @Override
    public void accept(Object t) {
        AppApi.dismissLoading();
        AppUtils.showToast(AppApplication.instance, "验证码发送失败，请刷新页面");
    }
}
