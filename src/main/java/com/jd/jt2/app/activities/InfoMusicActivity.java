package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.music.MusicFragment;
import app.common.event.ThemeColor;
import client.android.core.lib.util.AppConfig;

import cn.com.cs.app.R;

import j.j.a.q_2;

public class InfoMusicActivity extends BaseActivity {

    public static final String TAG = InfoMusicActivity.class.getSimpleName();
    public Fragment fragment;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses activity_music and its music_root container rather than manager_root. The status
        // bar text is white, set after the base style.
        setContentView(R.layout.activity_music);
        applyStatusBarStyle();
        AppConfig.setStatusBarTextColor(this, ThemeColor.WHITE);
        fragment = new MusicFragment();
        q_2 fragmentManager = d1();
        j.j.a.a transaction = new j.j.a.a(fragmentManager);
        transaction.j(R.id.music_root, fragment, TAG);
        transaction.e();
    }
}
