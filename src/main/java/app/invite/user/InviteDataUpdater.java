/*
 * Success action that InviteResponseConsumer passes to ApiClient.checkBeanResult. It takes the
 * response's data and hands it to the presenter's view through showInviteUser. It skips the call
 * when no view is attached.
 */
package app.invite.user;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.InviteUserBean;
import com.jd.jt2.app.bean.InviteUserResponseBean;
import com.jd.jt2.app.vu.inviteuser.InviteUserModel;

public final class InviteDataUpdater implements Action {
    public final InviteUserModel model;
    public final InviteUserResponseBean response;

    @Override
    public final void run() {
        InvitePresenter presenter = model.presenter;
        InviteUserBean userBean = response.getData();
        BaseView view = presenter.view;
        if (view != null) {
            ((InviteView) view).showInviteUser(userBean);
        }
    }

    public InviteDataUpdater(InviteUserModel model, InviteUserResponseBean response) {
        super();
        this.model = model;
        this.response = response;
    }
}
