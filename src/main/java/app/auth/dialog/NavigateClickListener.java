/*
 * Handles the dialog's cancel button. It dismisses the dialog and posts the pending logout event.
 * For an Activity context it also routes to the "gonav" path before resetting contextChecked.
 */
package app.auth.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;

import app.event.LogoutEvent;
import app.prefs.StockUtils2;
import app.router.RouteTable;
import app.stat.report.RouterNavigator;
import app.util2.AppUtils;

public class NavigateClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final LogoutEvent pendingTask;

    public NavigateClickListener(ResultDialogHelper outer, LogoutEvent task, Context ctx) {
        this.pendingTask = task;
        this.context = ctx;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        StockUtils2.postEvent(this.pendingTask);
        // navigateForResult needs an Activity, so any other context only gets the event and the
        // flag reset.
        if (this.context instanceof Activity) {
            RouterNavigator navigator = RouterNavigator.getInstance();
            navigator.setDestination(RouteTable.resolvePath("gonav"));
            Postcard pc = navigator.postcard;
            // With no postcard set up by setDestination, the navigation goes ahead without the
            // clear-top flag.
            if (pc != null) {
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance of
                // the target instead of stacking a new copy.
                pc.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // 9014 is the request code the Activity receives back in onActivityResult.
            navigator.navigateForResult((Activity) this.context, 9014);
        }
        AppUtils.contextChecked = false;
    }
}
