/*
 * Supplies the login settings screen with a model that only keeps its presenter in the inherited
 * field.
 */
package com.jd.jt2.app.vu.mine.loginsetting;

import app.login.setting.LoginSettingPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class LoginSettingModel extends BaseModel<LoginSettingPresenter> {
    public LoginSettingModel(LoginSettingPresenter loginPasswordPresenter){
        this.presenter= loginPasswordPresenter;
    }
}
