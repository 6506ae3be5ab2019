/*
 * Click handler that finishes the host fragment's activity, closing the whole screen rather than
 * just a sheet.
 */
package app.pagersnap.comment;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {

    public final PagerSnapFragment host;

    public FinishClickListener(PagerSnapFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.activity.finish();
    }
}
