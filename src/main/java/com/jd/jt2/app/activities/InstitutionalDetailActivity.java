/*
 * Hosts a new InstitutionalDetailFragment in manager_root. launchDetail passes the organization
 * code on the intent.
 */
package com.jd.jt2.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import client.android.core.app.fragment.institution.InstitutionalDetailFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class InstitutionalDetailActivity extends BaseActivity {
    public static final String TAG = InstitutionalDetailActivity.class.getSimpleName();
    public Fragment fragment;

    /**
     * orgCode is stored under "orgCode" unchanged, null included; onCreate here never reads it.
     */
    public static void launchDetail(Context context, String orgCode) {
        Intent intent = new Intent(context, InstitutionalDetailActivity.class);
        intent.putExtra("orgCode", orgCode);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();

        // Created without arguments on every onCreate; replace discards any instance the manager
        // restored.
        fragment = new InstitutionalDetailFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.manager_root, fragment, TAG);
        transaction.commitAllowingStateLoss();

    }

}
