/*
 * Dismiss listener that first removes the page's entry through DialogManager.dismissDialog, then
 * forwards the event to the wrapped listener, which may be null. It does the same as the anonymous
 * listener that showDialogWithButtons installs.
 */
package app.util2;

import android.content.Context;
import android.content.DialogInterface;

/**
 * dialog取消时使用的监听类
 */
public class DismissListenerWrapper implements DialogInterface.OnDismissListener {

    public final DialogManager dialogManager;
    public final Context context;
    public final DialogInterface.OnDismissListener listener;

    public DismissListenerWrapper(DialogManager dialogManager, Context context,
                                  DialogInterface.OnDismissListener listener) {
        this.dialogManager = dialogManager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogManager.dismissDialog(context);
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
