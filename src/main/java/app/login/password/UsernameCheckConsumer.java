/*
 * RxJava consumer for the username check response. When the bean succeeds and its data flag is
 * true, it asks the model to fetch a verify code and passes callback through. A successful
 * response with a false flag does nothing, and an unsuccessful bean shows a failure toast.
 */
package app.login.password;

import app.util.ApiClient;
import app.util.CommonUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.PasswordLoginResponseBean;
import com.jd.jt2.app.vu.mine.loginpassword.LoginByPasswordModel;

import java.util.function.Consumer;

public final class UsernameCheckConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final LoginByPasswordModel model;
    public final Consumer callback;

    public UsernameCheckConsumer(LoginByPasswordModel model, Consumer callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) {
        PasswordLoginResponseBean.ShowLoginVerifyCode code = (PasswordLoginResponseBean.ShowLoginVerifyCode) result;
        if (ApiClient.isBeanSuccess(code)) {
            if (code.isData()) {
                model.fetchVerifyCode(callback);
            }
        } else {
            CommonUtils.showToast(AppApplication.getAppContext(), "用户名校验失败");
        }
    }
}
