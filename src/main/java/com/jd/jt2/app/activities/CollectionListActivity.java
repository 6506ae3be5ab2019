/*
 * Hosts a new CollectionListFragment in manager_root after applying the base status bar style. No
 * intent extras are read.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import client.android.core.app.fragment.collection.CollectionListFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class CollectionListActivity extends BaseActivity {
    public static final String TAG = CollectionListActivity.class.getSimpleName();
    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();

        fragment = new CollectionListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.manager_root, fragment, TAG);
        // The commit is scheduled rather than run at once, so the fragment is not yet attached
        // when onCreate returns.
        transaction.commitAllowingStateLoss();

    }
}
