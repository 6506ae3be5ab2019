/*
 * Shows a VuDetailFragment as the only content of this activity, placed in the manager_root
 * container of the shared frame layout under this class's tag.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.ui.vu.VuDetailFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

/**
 * 我的关注
 */

public class MyFollowActivity extends BaseActivity {
    public static final String TAG = MyFollowActivity.class.getSimpleName();

    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        this.fragment = new VuDetailFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.manager_root, fragment, TAG);
        // Committing with state loss allowed keeps the transaction from throwing if state was
        // already saved, at the cost of possibly losing it.
        ft.commitAllowingStateLoss();
    }
}
