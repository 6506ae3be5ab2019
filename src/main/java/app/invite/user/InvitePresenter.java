/*
 * Presenter that ties InviteView to InviteUserModel. InviteUserView fills in its view and model
 * fields.
 */
package app.invite.user;

import app.mvp.BasePresenter;

import com.jd.jt2.app.vu.inviteuser.InviteUserModel;

public class InvitePresenter extends BasePresenter<InviteView, InviteUserModel> {
}
