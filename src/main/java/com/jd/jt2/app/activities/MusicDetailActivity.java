/*
 * Opens the music detail screen: a MusicDetailFragment inside the music layout, with a white
 * status bar. On back it returns RESULT_OK with the current list index and the player's playing
 * state. MainActivity.onActivityResult reads these under request code 102 to redraw one VIP list
 * row.
 */
package com.jd.jt2.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.event.ThemeColor;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.util.KeyValueStore;
import app.activity.events.BaseActivity;
import app.music.detail.MusicDetailView;
import app.music.detail.ui.MusicDetailFragment;

import cn.com.cs.app.R;

/**
 * 声音详细界面
 */
public class MusicDetailActivity extends BaseActivity {
    public static final String TAG = MusicDetailActivity.class.getSimpleName();
    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        applyStatusBarStyle();
        // Set after applyStatusBarStyle(), so WHITE is the last status bar setting applied on
        // create.
        KeyValueStore.setStatusBarColor(this, ThemeColor.WHITE);

        fragment = new MusicDetailFragment();
        androidx.fragment.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        // Uses the music layout's music_root container, not the manager_root used by the
        // frame-layout screens.
        tx.replace(R.id.music_root, fragment, TAG);
        tx.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed() and only when the fragment and its list view exist. The
        // extra keys match the ones MainActivity.onActivityResult reads for request code 102.
        if (fragment != null) {
            MusicDetailView listView = ((MusicDetailFragment) fragment).listView;
            if (listView != null) {
                // Flags the list view that an exit is under way before the result is built.
                listView.exitRequested = true;
                Intent data = new Intent();
                // Playing state comes from the shared player controller, not from the fragment, so
                // it reflects actual playback.
                data.putExtra("vip_music_is_playing", ((MusicPlayerController) PlayerProvider.controller).isPlaying());
                data.putExtra("vip_music_current_position", listView.currentIndex);
                // The result is set through the list view's activity reference. If the fragment or
                // list view is null, no result is set and the caller sees no data.
                listView.activity.setResult(RESULT_OK, data);
            }

        }
        super.onBackPressed();
    }
}
