/*
 * Hosts a new CollectionDetailFragment in manager_root. launchDetail is the entry point and passes
 * the code to show as the "funcCode" extra.
 */
package com.jd.jt2.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import client.android.core.app.fragment.collection.CollectionDetailFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class CollectionDetailActivity extends BaseActivity {
    public static final String TAG = CollectionDetailActivity.class.getSimpleName();
    public Fragment fragment;

    /**
     * resData is stored unchanged under "funcCode", null included. onCreate here never reads it,
     * so whatever consumes it must use that exact key on this activity's intent.
     */
    public static void launchDetail(Context context, String resData) {
        Intent intent = new Intent(context, CollectionDetailActivity.class);
        intent.putExtra("funcCode", resData);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();

        // No arguments Bundle is attached, so the extras are not copied into the fragment.
        fragment = new CollectionDetailFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.manager_root, fragment, TAG);
        transaction.commitAllowingStateLoss();

    }
}
