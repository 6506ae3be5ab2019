/*
 * Hosts a new MusicFragment and sets the white theme color on the status bar instead of black.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.music.MusicFragment;
import app.common.event.ThemeColor;
import app.util.AppConfig;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class InfoMusicActivity extends BaseActivity {

    public static final String TAG = InfoMusicActivity.class.getSimpleName();
    public Fragment fragment;

    @Override
    public void onBackPressed() {
        // Delegates to the default handling with no added behavior.
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        applyStatusBarStyle();
        AppConfig.setStatusBarColor(this, ThemeColor.WHITE);
        fragment = new MusicFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Uses music_root from the activity_music layout, not manager_root, so that id must exist
        // in the layout set above.
        transaction.replace(R.id.music_root, fragment, TAG);
        transaction.commitAllowingStateLoss();
    }
}
