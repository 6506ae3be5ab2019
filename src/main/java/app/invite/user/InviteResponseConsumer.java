/*
 * Receives the invite-info response on the request's stream. It passes the response to
 * ApiClient.checkBeanResult, with InviteDataUpdater as the success action and ReturnErrorLogger2
 * for failures.
 */
package app.invite.user;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.InviteUserResponseBean;
import com.jd.jt2.app.vu.inviteuser.InviteUserModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class InviteResponseConsumer implements Consumer {
    public final InviteUserModel model;

    @Override
    public final void accept(Object responseBean) {
        InviteUserResponseBean bean = (InviteUserResponseBean) responseBean;
        ApiClient.checkBeanResult(bean, new InviteDataUpdater(model, bean), ReturnErrorLogger2.instance);
    }

    public InviteResponseConsumer(InviteUserModel model) {
        super();
        this.model = model;
    }
}
