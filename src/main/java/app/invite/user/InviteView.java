/*
 * Contract through which invite data reaches the screen; InviteUserView implements it.
 */
package app.invite.user;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.InviteUserBean;

public interface InviteView extends BaseView {
    void showInviteUser(InviteUserBean userBean);
}
