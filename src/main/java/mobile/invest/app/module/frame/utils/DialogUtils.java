/*
 * Passes a title, a message and two labelled buttons with their listeners to the app's
 * DialogManager, through an eagerly created singleton.
 */
package mobile.invest.app.module.frame.utils;

import android.content.Context;
import android.content.DialogInterface;

import app.util2.DialogManager;

/**
 * Two-button confirmation dialogs of the community pages.
 */
public class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    public void showConfirmDialog(Context context, String title, String message,
                                  String cancelText, DialogInterface.OnClickListener cancelListener,
                                  String confirmText, DialogInterface.OnClickListener confirmListener) {
        // The true flags and the two nulls are fixed for every dialog shown through this method,
        // so callers cannot change them.
        DialogManager.getInstance().showDialogWithButtons(context, title, true, message, cancelText, cancelListener,
                confirmText, confirmListener, null, null, true);
    }
}
