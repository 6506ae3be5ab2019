/*
 * A shared dialog key listener that reports every key except Back as consumed, so only Back goes
 * on to the dialog's default handling.
 */
package app.ui.list;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyBlocker implements DialogInterface.OnKeyListener {
    public static final BackKeyBlocker INSTANCE = new BackKeyBlocker();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int code, KeyEvent keyEvent) {
        return code != KeyEvent.KEYCODE_BACK;
    }
}
