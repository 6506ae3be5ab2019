/*
 * Presenter pairing LoginSettingContract with LoginSettingModel; LoginSettingView sets its view
 * and model fields directly.
 */
package app.login.setting;

import app.mvp.BasePresenter;

import com.jd.jt2.app.vu.mine.loginsetting.LoginSettingModel;

public class LoginSettingPresenter extends BasePresenter<LoginSettingContract, LoginSettingModel> {}
