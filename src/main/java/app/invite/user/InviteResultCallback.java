/*
 * Callback for AppApi.checkConfigFlag. A true result starts the invite-info fetch; false shows a
 * retry-later toast. requestId and resultCode are not read.
 */
package app.invite.user;

import app.stock.optional.ResultCallback;
import app.util2.AppUtils;

public final class InviteResultCallback implements ResultCallback {
    public final InviteUserView view;
    @Override
    public final void onValueChanged(int requestId, int resultCode, Object result) {
        InviteUserView inviteView = this.view;
        boolean needsAuth = (Boolean) result;
        if (needsAuth) {
            inviteView.requestInviteInfo();
        } else {
            AppUtils.showToast(inviteView.context, "获取失败, 请稍后重试!");
        }
    }

    public InviteResultCallback(InviteUserView view) {
        super();
        this.view = view;
    }
}
