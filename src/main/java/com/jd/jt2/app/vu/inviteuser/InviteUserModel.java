package com.jd.jt2.app.vu.inviteuser;

import app.invite.user.InvitePresenter;
import app.invite.user.ModelErrorLogger;

import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The logger below receives this model before the constructor assigns presenter.
 */
public class InviteUserModel extends BaseModel<InvitePresenter> {

    public InviteUserModel(InvitePresenter view) {
        super();
        this.presenter = view;
    }

    public final Consumer<Throwable> errorConsumer = new ModelErrorLogger(this);
}
