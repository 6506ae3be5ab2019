/*
 * Handles a long press on an app item: a logged-in user is sent to the apps editor and anyone else
 * to phone login, both launched from the adapter's context.
 */
package app.ui.adapter;

import android.view.View;

import app.util.LoginHelper;

import com.jd.jt2.app.activities.AppsManagerEditActivity;
import com.jd.jt2.app.activities.mine.LoginByPhoneActivity;

public class AppsLongClickListener implements View.OnLongClickListener {
    public final MyAppsAdapter wrapper;

    public AppsLongClickListener(MyAppsAdapter f) {
        this.wrapper = f ;
    }

    @Override
    public boolean onLongClick(View view) {
        if (LoginHelper.isLoggedIn()) {
            AppsManagerEditActivity.launchEditor(wrapper.context) ;
        } else {
            LoginByPhoneActivity.startLoginByPhone(wrapper.context) ;
        }
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true ;
    }
}
