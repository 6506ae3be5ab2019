package com.jd.jt2.app.vu.messagecenter;

import app.messagecenter.MsgCenterPresenter;
import app.messagecenter.home.MessageCenterPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class MsgCenterModel extends BaseModel<MessageCenterPresenter> {

    public MsgCenterPresenter helper;
    public MsgCenterModel(MsgCenterPresenter msgCenterPresenter){
        this.helper=msgCenterPresenter;
    }
}
