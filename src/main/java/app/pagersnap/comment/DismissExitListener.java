/*
 * When the dialog this listener is set on is dismissed, it tells the host fragment to run
 * dismissBottomSheet.
 */
package app.pagersnap.comment;

import android.content.DialogInterface;

public final class DismissExitListener implements DialogInterface.OnDismissListener {

    public final PagerSnapFragment host;

    public DismissExitListener(PagerSnapFragment host) {
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        host.dismissBottomSheet();
    }
}
