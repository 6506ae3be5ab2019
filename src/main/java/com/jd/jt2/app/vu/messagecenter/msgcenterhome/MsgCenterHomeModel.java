/*
 * Gives the message center home screen a model that forwards its presenter to the base
 * constructor.
 */
package com.jd.jt2.app.vu.messagecenter.msgcenterhome;

import app.messagecenter.MsgCenterPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class MsgCenterHomeModel extends BaseModel<MsgCenterPresenter> {

    public MsgCenterHomeModel(MsgCenterPresenter presenter){
        super(presenter);
    }
}
