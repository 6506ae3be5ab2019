/*
 * Opens a single-fragment screen that places a new MoreVideoFragment in the frame layout's
 * manager_root container, tagged with this class's TAG, after applying the base status bar style.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.main.core.ui.page.video.MoreVideoFragment;

import cn.com.cs.app.R;

/**
 * 更多视频界面
 */
public class MoreVideoActivity extends BaseActivity {
    public static final String TAG = MoreVideoActivity.class.getSimpleName();
    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        applyStatusBarStyle();

        fragment=new MoreVideoFragment();
        androidx.fragment.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.manager_root, fragment, TAG);
        tx.commitAllowingStateLoss();

    }


}
