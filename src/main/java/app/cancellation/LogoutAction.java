/*
 * Dialog action run after a successful cancellation: onBegin logs the user out through LoginHelper
 * with the stored context, and onEnd does nothing.
 */
package app.cancellation;

import android.content.Context;

import app.stock.optional.ActionCallback;
import app.util.LoginHelper;

public final class LogoutAction implements ActionCallback {
    public final Context context;

    public LogoutAction(Context context) {
        this.context = context;
    }

    @Override
    public void onBegin() {
        LoginHelper.logout(context);
    }

    @Override
    public void onEnd() {

    }
}
