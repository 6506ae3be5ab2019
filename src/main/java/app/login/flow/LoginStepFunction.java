/*
 * Transformer step that passes a phone number, a session key and the incoming password to
 * LoginModel.login through the presenter's model, returning null.
 */
package app.login.flow;

import app.common.task.Transformer;
import app.mvp.BasePresenter;

import com.jd.jt2.app.vu.login.LoginModel;

public final class LoginStepFunction implements Transformer {
    public final LoginPresenter presenter;
    public final String phone;
    public final String sessionKey;
    public final String password;

    @Override
    public final Object apply(Object result) {
        BasePresenter basePresenter = this.presenter;
        String phone = this.phone;
        String sessionKey = this.sessionKey;
        // The transformer input must be a String, because any other type fails this cast.
        String password = (String) result;
        ((LoginModel)basePresenter.model).login(phone, sessionKey, password);
        return null;
    }

    public LoginStepFunction(LoginPresenter presenter, String phone, String sessionKey, String password) {
        this.presenter = presenter;
        this.phone = phone;
        this.sessionKey = sessionKey;
        this.password = password;
    }
}
