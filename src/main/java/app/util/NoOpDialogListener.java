/*
 * Same do-nothing click listener as NoOpDialogClickListener, with its own shared instance.
 */
package app.util;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener instance = new NoOpDialogListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
