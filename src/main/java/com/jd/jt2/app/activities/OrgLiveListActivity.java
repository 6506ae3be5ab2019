/*
 * Shows a screen holding one VuAltPlayerFragment. onCreate sets the frame layout, styles the
 * status bar, then swaps a new fragment instance into manager_root.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import c.a.a.a.d.vu.VuAltPlayerFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

/**
 * 机构直播列表
 */

public class OrgLiveListActivity extends BaseActivity {
    public static final String TAG = OrgLiveListActivity.class.getSimpleName();

    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before the transaction, because the manager_root container comes from this
        // layout.
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        this.fragment = new VuAltPlayerFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.manager_root, fragment, TAG);
        // Commits asynchronously and does not throw if state was already saved, though the change
        // may then be lost.
        ft.commitAllowingStateLoss();
    }
}
