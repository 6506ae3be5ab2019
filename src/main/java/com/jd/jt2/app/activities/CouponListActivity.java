/*
 * Hosts a new CouponListFragment in manager_root, applying the base status bar style and then the
 * black theme color. No intent extras are read.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.vu.CouponListFragment;
import app.common.event.ThemeColor;
import app.util.AppConfig;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class CouponListActivity extends BaseActivity {
    public static final String TAG = CouponListActivity.class.getSimpleName();

    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        // Kept after applyStatusBarStyle so that, where both touch the status bar, this theme
        // color wins.
        AppConfig.setStatusBarColor(this, ThemeColor.BLACK);
        fragment = new CouponListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.manager_root, fragment, TAG);
        transaction.commitAllowingStateLoss();
    }
}
