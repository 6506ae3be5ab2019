/*
 * Back-button handler for MoreVideoView that finishes the activity hosting that view.
 */
package app.morevideo;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final MoreVideoView view;

    public BackClickListener(MoreVideoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.activity.finish();
    }
}
