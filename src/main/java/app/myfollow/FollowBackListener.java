/*
 * Back-button listener that finishes the Activity held by its MyFollowView, closing the follow
 * screen.
 */
package app.myfollow;

import android.view.View;

public final class FollowBackListener implements View.OnClickListener {
    public final MyFollowView view;

    public FollowBackListener(MyFollowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.activity.finish();
    }
}
