/*
 * Handles a tap on the comment hint. A logged-out user is sent to LoginActivity, and a logged-in
 * user gets an empty top-level comment dialog.
 */
package app.pagersnap.comment;

import android.view.View;

import app.util2.AppUtils;
import app.util.LoginHelper;

import com.jd.jt2.app.activities.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {

    public final PagerSnapFragment host;

    public LoginClickListener(PagerSnapFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        PagerSnapFragment fragment = this.host;
        // A tag of 0 on the hint view disables the tap, and the tag must be a non-null Integer.
        if (((int) fragment.commentHintView.getTag()) == 0) {
            return;
        }
        if (!LoginHelper.isLoggedIn()) {
            AppUtils.startActivityByClass(fragment.activity, LoginActivity.class);
        } else {
            // Clearing both reply ids means the next comment is sent with no parent.
            fragment.replyTargetId = null;
            fragment.replyCommentId = null;
            fragment.showCommentDialog(0, "");
        }
    }
}
