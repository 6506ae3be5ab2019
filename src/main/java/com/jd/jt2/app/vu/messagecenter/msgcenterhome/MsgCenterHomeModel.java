package com.jd.jt2.app.vu.messagecenter.msgcenterhome;

import app.messagecenter.home.MessageCenterPresenter;

import com.jd.jt2.lib.mvp.BaseModel;

public class MsgCenterHomeModel extends BaseModel<MessageCenterPresenter> {

    public MsgCenterHomeModel(MessageCenterPresenter presenter){
        super(presenter);
    }
}
