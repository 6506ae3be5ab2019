/*
 * Handles taps on the apps-manager entry: a logged-out user is sent to phone login, and a
 * logged-in user opens the editor, at most once every three seconds.
 */
package app.ui.adapter;

import android.view.View;

import app.util.LoginHelper;

import com.jd.jt2.app.activities.AppsManagerEditActivity;
import com.jd.jt2.app.activities.mine.LoginByPhoneActivity;

/**
 * "更多"应用管理入口点击监听器
 */
public class AppsManagerClickListener implements View.OnClickListener {
    public final MyAppsAdapter adapter;

    public AppsManagerClickListener(MyAppsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!LoginHelper.isLoggedIn()) {
            LoginByPhoneActivity.startLoginByPhone(adapter.context);
            return;
        }
        long now = System.currentTimeMillis();
        // The timestamp lives on the adapter, not here, because each bind creates a new listener;
        // after an accepted tap at t, taps before t+3000 ms are ignored, and a tap at exactly
        // t+3000 opens the editor again.
        if (now - adapter.lastClickTime >= 3000) {
            adapter.lastClickTime = now;
            AppsManagerEditActivity.launchEditor(adapter.context);
        }
    }
}
