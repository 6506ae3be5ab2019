/*
 * Dialog click listener that ignores every click and button index; a single shared instance is
 * exposed.
 */
package app.util;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
