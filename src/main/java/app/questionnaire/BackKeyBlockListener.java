/*
 * Dialog key listener that returns true, meaning consumed, for every key except back. Back returns
 * false and so falls through to the dialog's own handling, on key down and key up alike.
 */
package app.questionnaire;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyBlockListener implements DialogInterface.OnKeyListener {
    public static final BackKeyBlockListener INSTANCE = new BackKeyBlockListener();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return i != KeyEvent.KEYCODE_BACK;
    }

    public BackKeyBlockListener() {}
}
