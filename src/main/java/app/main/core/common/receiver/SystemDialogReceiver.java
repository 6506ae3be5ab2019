package app.main.core.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.BuriedPointLogger;

/**
 * The home and recent-apps keys close the system dialogs: the app goes to the background, so the
 * next resume logs that it was woken again.
 */
public class SystemDialogReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason) || "recentapps".equals(reason)) {
            BuriedPointLogger.pending = true;
        }
    }
}
