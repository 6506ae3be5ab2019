/*
 * Presenter tying LoginView to LoginModel, with no members beyond those BasePresenter supplies.
 */
package app.login.flow;

import app.mvp.BasePresenter;

import com.jd.jt2.app.vu.login.LoginModel;

public class LoginPresenter extends BasePresenter<LoginView, LoginModel> {

}
