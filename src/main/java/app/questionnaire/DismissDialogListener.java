/*
 * Shared dialog handler that only dismisses the dialog; it is used as the close listener of the
 * incomplete-upload warning.
 */
package app.questionnaire;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
