/*
 * Gives the player fragment its own screen. No launch helper or extras are defined, so callers
 * start this class with a plain intent.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import c.a.a.a.d.renvavia.RenvaViaPlayerFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

/**
 * Hosts a new RenvaViaPlayerFragment in manager_root. Only the base status bar style is applied.
 */
public class DownLoadZoneActivity extends BaseActivity {
    public static final String TAG = DownLoadZoneActivity.class.getSimpleName();
    /**
     * Null until onCreate runs, then set to the instance committed under TAG.
     */
    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();

        // A new instance is made on every onCreate, including recreation, and replace drops any
        // copy the manager restored.
        fragment = new RenvaViaPlayerFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.manager_root, fragment, TAG);
        transaction.commitAllowingStateLoss();
    }

}
