/*
 * Keeps the message center presenter in a public helper field declared here. The constructor
 * assigns only that field.
 */
package com.jd.jt2.app.vu.messagecenter;

import app.messagecenter.MsgCenterPresenter;
import app.messagecenter.MsgCenterPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class MsgCenterModel extends BaseModel<MsgCenterPresenter> {

    public MsgCenterPresenter helper;
    public MsgCenterModel(MsgCenterPresenter msgCenterPresenter){
        this.helper=msgCenterPresenter;
    }
}
