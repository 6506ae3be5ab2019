/*
 * Hosts a PictureBrowseFragment full screen under a black status bar and plays a custom exit
 * animation when it closes.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.event.ThemeColor;
import app.util.KeyValueStore;
import app.activity.events.BaseActivity;
import app.client.android.ui.fragment.picture.PictureBrowseFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

/**
 * 图片浏览
 */
public class PictureBrowseActivity extends BaseActivity {
    public static final String TAG = PictureBrowseActivity.class.getSimpleName();
    public Fragment fragment;

    @Override
    public void finish() {
        super.finish();
        // Called right after finish so the transition applies to this close: the screen underneath
        // gets no enter animation, and this one leaves with vu_activity_out.
        overridePendingTransition(0, R.anim.vu_activity_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        KeyValueStore.setStatusBarColor(this, ThemeColor.BLACK);
        this.fragment = new PictureBrowseFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.manager_root, fragment, TAG);
        // As with the other frame hosts, replace puts a fresh fragment in manager_root even after
        // recreation.
        ft.commitAllowingStateLoss();
    }
}
