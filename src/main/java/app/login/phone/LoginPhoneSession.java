/*
 * Presenter binding LoginPhoneView to LoginByPhoneModel; it adds nothing to BasePresenter.
 */
package app.login.phone;

import app.mvp.BasePresenter;

import com.jd.jt2.app.vu.mine.loginphone.LoginByPhoneModel;

public class LoginPhoneSession extends BasePresenter<LoginPhoneView, LoginByPhoneModel> {}
