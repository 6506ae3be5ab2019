/*
 * Click listener that sends the splash screen straight on to the main screen through
 * navigateToMain, with no checks or cleanup of its own.
 */
package app.activity.events;

import android.view.View;

import com.jd.jt2.app.activities.JT2SplashActivity;

public final class SplashSkipClickListener2 implements View.OnClickListener {
    public final JT2SplashActivity activity;

    public SplashSkipClickListener2(JT2SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.navigateToMain();
    }
}
