/*
 * Callback for the overlay-permission prompt: both onBegin and onEnd write "0" under alert_window,
 * which stops checkOverlayPermission from asking again. onBegin also opens the system
 * overlay-settings screen for this app's package.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.stock.optional.ActionCallback;
import app.util.AppConfig;

public final class OverlayPermissionCallback implements ActionCallback {
    public final Activity activity;

    public OverlayPermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        String tag = DialogUtils.TAG;
        AppConfig.cache.encode("alert_window", "0");
        // 123 is the request code that comes back to this activity's onActivityResult.
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 123);
    }

    @Override
    public void onEnd() {
        String tag = DialogUtils.TAG;
        AppConfig.cache.encode("alert_window", "0");
    }
}
