/*
 * RxJava consumer for a verify-code response. On a successful bean, it stores the returned token
 * in the model, where the login request later reads it, and passes the image to callback.
 * Otherwise it shows a failure toast. Because the token is stored before callback runs, the
 * callback already sees the new token.
 */
package app.login.password;

import app.util.ApiClient;
import app.util.CommonUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.PasswordLoginResponseBean;
import com.jd.jt2.app.vu.mine.loginpassword.LoginByPasswordModel;

import java.util.function.Consumer;

public final class LoginVerifyCodeConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final LoginByPasswordModel model;
    public final Consumer callback;

    public LoginVerifyCodeConsumer(LoginByPasswordModel model, Consumer callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) {
        PasswordLoginResponseBean.VerifyCode code = (PasswordLoginResponseBean.VerifyCode) result;
        if (ApiClient.isBeanSuccess(code)) {
            PasswordLoginResponseBean.VerifyCodeData data = code.getData();
            model.token = data.getToken();
            callback.accept(data.getImage());
        } else {
            CommonUtils.showToast(AppApplication.getAppContext(), "验证码获取失败");
        }
    }
}
