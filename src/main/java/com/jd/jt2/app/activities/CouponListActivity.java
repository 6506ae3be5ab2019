package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.vu.CouponListFragment;
import app.common.event.ThemeColor;
import client.android.core.lib.util.AppConfig;

import cn.com.cs.app.R;

import j.j.a.q_2;

/**
 * Hosts a new CouponListFragment in manager_root. Black status bar text is set after the base
 * style.
 */
public class CouponListActivity extends BaseActivity {
    public static final String TAG = CouponListActivity.class.getSimpleName();

    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        AppConfig.setStatusBarTextColor(this, ThemeColor.BLACK);
        fragment = new CouponListFragment();
        q_2 fragmentManager = d1();
        j.j.a.a transaction = new j.j.a.a(fragmentManager);
        transaction.j(R.id.manager_root, fragment, TAG);
        transaction.e();
    }
}
