/*
 * Hosts the music list fragment in a full-screen frame with a white status bar. Whenever the
 * activity comes back from being stopped, it realigns the list's highlighted song with what the
 * shared player controller is actually playing.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.event.ThemeColor;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.util.KeyValueStore;
import app.activity.events.BaseActivity;
import app.client.android.ui.fragment.music.MusicListFragment;
import app.musiclist.MusicListView;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class MusicListActivity extends BaseActivity {
    public static final String TAG = MusicListActivity.class.getSimpleName();
    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        KeyValueStore.setStatusBarColor(this, ThemeColor.WHITE);
        this.fragment = new MusicListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace swaps out whatever fragment already sits in manager_root, so a fragment restored
        // after recreation is discarded in favour of this new instance.
        ft.replace(R.id.manager_root, fragment, TAG);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // fragment only ever holds the MusicListFragment created in onCreate, so the cast below
        // holds whenever it is non-null.
        if (fragment != null) {
            MusicListView musicListView = ((MusicListFragment) fragment).musicListView;
            if (musicListView != null) {
                MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
                // When nothing is playing, clearing playingSong and refreshing removes any stale
                // highlight left from earlier playback.
                if (!controller.isPlaying()) {
                    musicListView.adapter.playingSong = null;
                    musicListView.adapter.notifyDataSetChanged();
                } else {
                    // the playing song may have been cleared while playback was stopped
                    if (musicListView.adapter.playingSong == null
                            || !controller.getCurrentMusic().getVoiceId().equals(musicListView.adapter.playingSong.getVoiceId())) {
                        if (musicListView.adapter != null) {
                            // The adapter is refreshed only when it had no song or its song's
                            // voice id differs from the controller's current music. For example,
                            // ids A and B trigger a refresh, while A and A do not.
                            musicListView.adapter.playingSong = controller.getCurrentMusic();
                            musicListView.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
