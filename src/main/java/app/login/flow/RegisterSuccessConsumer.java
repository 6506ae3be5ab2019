/*
 * Success callback for a registration request. It dismisses the dialog, then reads the same
 * two-level JSON reply as LoginSuccessConsumer. Only when the outer code is 0 and the inner code
 * is 1 are the token and msg passed to LoginView.onLoginSucceeded, so the view is told of a
 * registration the same way as a login.
 */
package app.login.flow;

import app.mvp.BaseView;
import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.login.LoginModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class RegisterSuccessConsumer implements Consumer {
    public final LoginModel model;

    @Override
    public final void accept(Object response) {
        BaseModel baseModel = this.model;
        JSONObject result = (JSONObject) response;
        ((LoginPresenter)baseModel.presenter).dismissDialog();

        try {
            int code = result.getInteger("code").intValue();
            if (code == 0) {
                JSONObject data = result.getJSONObject("data");
                String message = data.getString("msg");
                // An inner code other than 1 shows the server's msg, and unlike the login path
                // there is no verification branch.
                if (data.getInteger("code").intValue() == 1) {
                    String token = data.getString("token");
                    BaseView view = this.model.presenter.view;
                    // With no view attached, the token is dropped without a toast.
                    if (view != null) {
                        ((LoginView)view).onLoginSucceeded(token, message);
                    }
                } else {
                    AppUtils.showToast(AppApplication.instance, message);
                }
            } else {
                LoginPresenter presenter = this.model.presenter;
                Objects.requireNonNull(presenter);

                AppUtils.showToast(AppApplication.instance, "注册数据加载失败，请刷新页面");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Objects.requireNonNull(this.model.presenter);
            AppUtils.showToast(AppApplication.instance, "注册数据加载失败，请刷新页面");
        }

    }

    public RegisterSuccessConsumer(LoginModel model) {
        this.model = model;
    }
}
