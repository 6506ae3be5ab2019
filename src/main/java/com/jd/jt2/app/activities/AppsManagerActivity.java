/*
 * Hosts a new ManagerFragment in the manager_root container of the shared activity_frame layout.
 * The base status bar style is applied first, then the black theme color.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import client.android.core.app.vu.apps.manage.page.ManagerFragment;
import app.common.event.ThemeColor;
import app.util.AppConfig;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

/**
 * Activity 托管 管理应用Fragment
 */
public class AppsManagerActivity extends BaseActivity {
    public static final String TAG = AppsManagerActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        AppConfig.setStatusBarColor(this, ThemeColor.BLACK);
        Fragment fragment = new ManagerFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment sits in manager_root, including one the manager
        // restored after recreation, so exactly one fresh ManagerFragment ends up there under TAG.
        transaction.replace(R.id.manager_root, fragment, TAG);
        // Unlike commit, this does not throw if the activity state was already saved, but the
        // transaction can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

}
