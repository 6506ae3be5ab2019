/*
 * Stores the phone-login presenter and exposes a public phone number field that this class never
 * sets itself.
 */
package com.jd.jt2.app.vu.mine.loginphone;

import app.login.phone.LoginPhoneSession;

import com.jd.jt2.lib.mvp.BaseModel;

public class LoginByPhoneModel extends BaseModel<LoginPhoneSession> {
    public String phoneNumber;
    public LoginByPhoneModel(LoginPhoneSession loginPasswordPresenter){
        this.presenter=loginPasswordPresenter;
    }
}
