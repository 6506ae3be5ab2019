/*
 * Click handler that opens the comment input dialog for a top-level comment, but only after two
 * guards pass.
 */
package app.renvavia.presenter;

import android.view.View;

import app.util2.AppUtils;
import app.util.LoginHelper;

import com.jd.jt2.app.activities.LoginActivity;

public final class LoginClickListener implements View.OnClickListener{
    public final PagerSnapView presenter;

    public LoginClickListener(PagerSnapView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The hint view's tag must hold an Integer. A value of 0 disables the click, and a null
        // tag would throw on unboxing.
        int commentFlag = (int)presenter.commentHintText.getTag();
        if (commentFlag == 0) {
            return;
        }
        // A logged-out user is sent to LoginActivity instead, and the reply state is left
        // untouched.
        if (!LoginHelper.isLoggedIn()) {
            AppUtils.startActivityByClass(presenter.activity, LoginActivity.class);
            return;
        }
        // Both reply ids are cleared so that no earlier reply target carries over into this
        // dialog.
        presenter.replyCommentId = null;
        presenter.replyFirstLevelId = null;
        presenter.showInputDialog(0, "");
    }
}
