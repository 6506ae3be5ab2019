/*
 * UI-thread task that marks a song as playing in the music list screen. The completion listener
 * posts it when the top activity is a MusicListActivity.
 */
package app.music.service;

import android.app.Activity;

import app.musiclist.MusicListView;
import app.ui.adapter.MusicListAdapter;
import app.client.android.ui.fragment.music.MusicListFragment;

import com.jd.jt2.app.activities.MusicListActivity;
import com.jd.jt2.app.bean.MusicDetailDataBean;

/**
 * UI更新任务
 */
public final class UpdateMusicListTask implements Runnable {

    public final Activity activity;

    public final MusicDetailDataBean bean;

    public UpdateMusicListTask(final Activity argActivity, final MusicDetailDataBean argBean) {
        this.activity = argActivity;
        this.bean = argBean;
    }

    @Override
    public void run() {
        // The stored activity must be a MusicListActivity, and its fragment a MusicListFragment,
        // or the casts throw.
        final MusicListActivity activity = (MusicListActivity) this.activity;
        final MusicDetailDataBean bean = this.bean;
        // Each level may not be built yet. A null fragment, view or adapter ends the task without
        // changes.
        if (activity.fragment != null) {
            MusicListView musicListView = ((MusicListFragment) activity.fragment).musicListView;
            if (musicListView != null) {
                MusicListAdapter adapter = musicListView.adapter;
                if (adapter != null) {
                    // The adapter uses playingSong to mark the row, and the full refresh redraws
                    // every row.
                    adapter.playingSong = bean;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
