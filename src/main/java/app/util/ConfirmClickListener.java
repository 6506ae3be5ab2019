/*
 * Dialog button listener that, on any button press, asks ApiClient to refresh the token and passes
 * along the stored Action.
 */
package app.util;

import android.content.DialogInterface;

import app.common.task.Action;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Action callback;

    public ConfirmClickListener(Action action) {
        this.callback = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiClient.refreshToken(callback);
    }
}
