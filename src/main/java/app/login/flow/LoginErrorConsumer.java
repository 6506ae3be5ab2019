/*
 * Error callback for the login request subscribed in LoginRequestFunction: it dismisses the
 * presenter's progress dialog and shows the throwable's message as a toast on the application
 * context.
 */
package app.login.flow;

import app.util2.AppUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.login.LoginModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoginErrorConsumer implements Consumer {
    public final LoginModel model;

    @Override
    public final void accept(Object response) {
        BaseModel baseModel = this.model;
        // The request observes on the Android main thread, so the dialog and toast calls here run
        // there.
        Throwable error = (Throwable) response;
        ((LoginPresenter)baseModel.presenter).dismissDialog();
        LoginPresenter presenter = this.model.presenter;
        String message = error.getMessage();
        Objects.requireNonNull(presenter);

        AppUtils.showToast(AppApplication.instance, message);

    }

    public LoginErrorConsumer(LoginModel model) {
        this.model = model;
    }
}
