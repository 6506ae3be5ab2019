/*
 * Hosts a new VuFragment in manager_root, applying only the base status bar style.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.ui.vu.VuFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class CancellationActivity extends BaseActivity {
    public static final String TAG = CancellationActivity.class.getSimpleName();

    /**
     * Assigned in onCreate to the instance just committed. After recreation it refers to that new
     * instance, not to any copy the manager restored.
     */
    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();

        fragment = new VuFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.manager_root, fragment, TAG);
        transaction.commitAllowingStateLoss();
    }
}
