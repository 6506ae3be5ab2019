/*
 * Error handler for the verify-code request. It logs the Throwable under the model's tag with an
 * empty message and shows the same toast as an unsuccessful verify-code response.
 */
package app.login.password;

import android.util.Log;

import app.util.CommonUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.mine.loginpassword.LoginByPasswordModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class VerifyCodeErrorConsumer implements Consumer {
    public final LoginByPasswordModel model;

    public VerifyCodeErrorConsumer(LoginByPasswordModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object result) {
        Log.e(model.tag, "", (Throwable) result);
        CommonUtils.showToast(AppApplication.getAppContext(), "验证码获取失败");
    }
}
