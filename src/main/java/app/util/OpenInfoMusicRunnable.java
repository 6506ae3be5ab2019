/*
 * When run, prints a debug line and opens InfoMusicActivity from the Activity given at
 * construction, through StringHelper.openActivity.
 */
package app.util;

import android.app.Activity;

import app.net.StringHelper;

import com.jd.jt2.app.activities.InfoMusicActivity;

public final class OpenInfoMusicRunnable implements Runnable {
    public final Activity activity;

    @Override
    public final void run() {
        Activity activity = this.activity;

        System.out.println("---sss---getVoiceIdByTopic----");
        String tag = InfoMusicActivity.TAG;
        StringHelper.openActivity(activity, InfoMusicActivity.class);
    }

    public OpenInfoMusicRunnable(Activity activity) {
        this.activity = activity;
    }
}
