/*
 * Finishes the hosting activity when the back area of the invite screen is tapped.
 */
package app.invite.user;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final InviteUserView inviteView;
    @Override
    public final void onClick(View view) {
        inviteView.activity.finish();
    }

    public CloseClickListener(InviteUserView inviteView) {
        super();
        this.inviteView = inviteView;
    }
}
