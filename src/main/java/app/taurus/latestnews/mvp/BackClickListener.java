/*
 * Closes the list screen: a tap on a LatestNewsLayout's back area finishes the activity behind it.
 */
package app.taurus.latestnews.mvp;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final LatestNewsLayout layout;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.layout.activity.finish();
    }

    public BackClickListener(LatestNewsLayout latestNewsLayout) {
        this.layout = latestNewsLayout;
    }
}
