/*
 * Serves as the shared click listener for the JavaScript alert dialog's positive button; a tap
 * runs no app logic, and the dialog closes as AlertDialog buttons normally do.
 */
package app.util;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static final DialogClickListener INSTANCE = new DialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        int what = ((ApiClient.AuthHandler) null).WHAT_SESSION_EXPIRED;
    }
}
