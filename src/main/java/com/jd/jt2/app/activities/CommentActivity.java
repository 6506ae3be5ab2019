/*
 * Hosts a new CommentFragment in manager_root with only the base status bar style, and keeps the
 * created instance in the fragment field.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import client.android.core.app.fragment.comment.CommentFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class CommentActivity extends BaseActivity {
    public static final String TAG = CommentActivity.class.getSimpleName();
    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();

        fragment = new CommentFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // manager_root exists only once activity_frame has been set as the content view above, so
        // this transaction must come after setContentView.
        transaction.replace(R.id.manager_root, fragment, TAG);
        transaction.commitAllowingStateLoss();

    }
}
