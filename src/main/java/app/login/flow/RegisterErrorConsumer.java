/*
 * Error callback for a registration request: it dismisses the presenter's dialog and shows a fixed
 * registration load-failure toast rather than the throwable's message.
 */
package app.login.flow;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.login.LoginModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class RegisterErrorConsumer implements Consumer {
    public final LoginModel model;

    @Override
    public final void accept(Object response) {
        BaseModel baseModel = this.model;
        Throwable error = (Throwable) response;
        ((LoginPresenter)baseModel.presenter).dismissDialog();
        // Fails at once if the model has no presenter, before the toast is shown.
        Objects.requireNonNull(this.model.presenter);
        AppUtils.showToast(AppApplication.instance, "注册数据加载失败，请刷新页面");
    }

    public RegisterErrorConsumer(LoginModel model) {
        this.model = model;
    }
}
