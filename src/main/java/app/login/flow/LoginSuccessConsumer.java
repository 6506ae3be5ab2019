/*
 * Success callback for the login request. After dismissing the dialog it reads the JSON reply on
 * two levels: an outer code, then a data object with its own code, msg and token. On full success
 * it tells the presenter's view either that verification is needed or that login succeeded, and
 * otherwise it shows a toast.
 */
package app.login.flow;

import app.mvp.BasePresenter;
import app.util2.AppUtils;
import app.util.UserUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.login.LoginModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoginSuccessConsumer implements Consumer {
    public final LoginModel model;
    public final String phone;
    public final String account;

    @Override
    public final void accept(Object response) {
        BaseModel baseModel = this.model;
        String phone = this.phone;
        String account = this.account;
        JSONObject result = (JSONObject) response;
        ((LoginPresenter)baseModel.presenter).dismissDialog();

        try {
            int code = result.getInteger("code").intValue();
            // Outer code 0 means the call itself worked, and any other value shows the generic
            // load-failure toast.
            if (code == 0) {
                JSONObject data = result.getJSONObject("data");
                String message = data.getString("msg");
                // Inner code 1 carries the token, and any other inner code shows the
                // server-supplied msg as the toast.
                if (data.getInteger("code").intValue() == 1) {
                    String token = data.getString("token");
                    LoginPresenter presenter = this.model.presenter;
                    // When no view is attached, the result is dropped without a toast.
                    if (((BasePresenter)presenter).view != null) {
                        // Verification is asked for only while UserUtils reports a request in
                        // progress and the password check fails; otherwise the token and msg go to
                        // the view.
                        if (UserUtils.isRequesting && !UserUtils.isPasswordValid(phone)) {
                            ((LoginView) ((BasePresenter) presenter).view).onVerificationRequired(account);
                        } else {
                            ((LoginView) ((BasePresenter) presenter).view).onLoginSucceeded(token, message);
                        }
                    }
                } else {
                    AppUtils.showToast(AppApplication.instance, message);
                }
            } else {
                AppUtils.showToast(AppApplication.instance, "登录数据加载失败，请刷新页面");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Objects.requireNonNull(this.model.presenter);
            AppUtils.showToast(AppApplication.instance, "登录数据加载失败，请刷新页面");
        }

    }

    public LoginSuccessConsumer(LoginModel model, String phone, String account) {
        this.model = model;
        this.phone = phone;
        this.account = account;
    }
}
