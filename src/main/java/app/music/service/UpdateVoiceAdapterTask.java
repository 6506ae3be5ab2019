/*
 * UI-thread task that marks a song as playing in the VIP tab's music list on the main screen. The
 * completion listener posts it when the top activity is a MainActivity.
 */
package app.music.service;

import android.app.Activity;

import app.ui.adapter.MusicListAdapter;
import app.vip.VipHomeFragment;

import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.bean.MusicDetailDataBean;

/**
 * UI更新任务
 */
public final class UpdateVoiceAdapterTask implements Runnable {

    public final Activity activity;

    public final MusicDetailDataBean bean;

    public UpdateVoiceAdapterTask(final Activity argActivity, final MusicDetailDataBean argBean) {
        this.activity = argActivity;
        this.bean = argBean;
    }

    @Override
    public void run() {
        final MainActivity activity = (MainActivity) this.activity;
        final MusicDetailDataBean bean = this.bean;
        // Only runs while the VIP tab is shown, so hidden tabs are not refreshed.
        if (activity.vipTabShown) {
            // The fragment comes from getInstance; a null adapter ends the task without changes.
            MusicListAdapter adapter = VipHomeFragment.getInstance(activity.topActivity).vipMusicAdapter;
            if (adapter != null) {
                adapter.playingSong = bean;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
