/*
 * Binds a bind-phone presenter to a model that stores it in the inherited presenter field.
 */
package com.jd.jt2.app.vu.mine.bindPhone;

import app.login.bind.BindPhoneBase;

import com.jd.jt2.lib.mvp.BaseModel;

public class BindPhoneModel extends BaseModel<BindPhoneBase> {
    public BindPhoneModel(BindPhoneBase bindPhonePresenter){
        this.presenter=bindPhonePresenter;
    }
}
