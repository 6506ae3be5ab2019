/*
 * Clears the shared AppUtils.contextChecked flag when the session-expired dialog closes, so a
 * later security error can show it again.
 */
package app.auth.dialog;

import android.content.DialogInterface;

import app.util2.AppUtils;

public class DismissListener implements DialogInterface.OnDismissListener {

    public DismissListener(ResultDialogHelper outer) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppUtils.contextChecked = false;
    }
}
