/*
 * Handles the dialog's login button. It dismisses the dialog, posts the pending logout event, and
 * opens the login screen through the shared jump bridge. It then clears contextChecked so the
 * dialog may be shown again.
 */
package app.auth.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.event.LogoutEvent;
import app.prefs.StockUtils2;
import app.stock.bridge.StockBridge;
import app.user.UserUtils;
import app.util2.AppUtils;
import com.selroza.stock.utils.StockUtils;

/**
 * 点击去登录
 */
public class LoginClickListener implements DialogInterface.OnClickListener {
    public final LogoutEvent pendingTask;

    public final Context context;

    public LoginClickListener(ResultDialogHelper outer, LogoutEvent task, Context ctx) {
        this.pendingTask = task;
        this.context = ctx;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        StockUtils2.postEvent(this.pendingTask);
        Context ctx = this.context;
        int value = UserUtils.initialValue;
        StockBridge bridge = StockUtils2.jumpService;
        // The jump is skipped when no bridge is registered or the context is null, but the flag is
        // still reset below.
        if (!(bridge == null || ctx == null)) {
            bridge.jumpLogin(ctx);
        }
        AppUtils.contextChecked = false;
    }
}
