/*
 * Click handler that closes the fragment's bottom sheet by calling dismissBottomSheet on the host.
 */
package app.pagersnap.comment;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {

    public final PagerSnapFragment host;

    public ExitClickListener(PagerSnapFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        host.dismissBottomSheet();
    }
}
