/*
 * Action that reaches the form through the MemberMode's presenter and calls finishWithResult on
 * it, casting the view to MemberView; if the presenter has no view, it does nothing.
 */
package app.member.view;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.vu.member.MemberMode;

public final class MemberViewRunnable implements Action {
    public final MemberMode memberMode;

    @Override
    public final void run() {
        BaseView baseView = this.memberMode.presenter.view;
        if (baseView != null) {
            ((MemberView) baseView).finishWithResult();
        }
    }
    public MemberViewRunnable(MemberMode memberMode) {
        this.memberMode = memberMode;
    }
}
