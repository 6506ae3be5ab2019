/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the one shared instance
 * serves as the cancel button of the upload warning.
 */
package app.questionnaire;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
