package app.main.lib.base.tools.dialog;

import android.content.Context;

import app.util2.DialogManager;
import app.util2.MessageHelper;

/**
 * Closes the dialogs kept for a screen: its dialog and its loading dialog.
 */
public class PopupHelper {

    public static void dismissAll(Context context, boolean release) {
        if (context == null) return;
        DialogManager.getInstance().dismissDialog(context);
        MessageHelper.dispatchDismiss(context, release);
    }
}
