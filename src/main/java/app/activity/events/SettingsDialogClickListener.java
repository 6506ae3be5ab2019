package app.activity.events;

import android.content.Intent;
import android.provider.Settings;

import app.stock.optional.ActionCallback;

import com.jd.jt2.app.activities.JT2SplashActivity;

/**
 * The notification-permission prompt on the splash screen: "go" opens the app's notification
 * settings (the splash flow resumes in onRestart), "cancel" goes on with the splash flow.
 */
public class SettingsDialogClickListener implements ActionCallback {
    public final JT2SplashActivity activity;

    public SettingsDialogClickListener(JT2SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }

    @Override
    public void onEnd() {
        activity.startSplashFlow();
    }
}
