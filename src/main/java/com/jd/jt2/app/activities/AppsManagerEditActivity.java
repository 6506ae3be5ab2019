/*
 * Opens a screen that hosts AppsManagerEditFragment in manager_root. launchEditor starts it with
 * the open animation switched off. onCreate sets the base status bar style and the black theme
 * color before placing the fragment.
 */
package com.jd.jt2.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import client.android.core.app.vu.apps.edit.page.AppsManagerEditFragment;
import app.common.event.ThemeColor;
import app.util.AppConfig;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class AppsManagerEditActivity extends BaseActivity {
    public static final String TAG = AppsManagerEditActivity.class.getSimpleName();

    /**
     * The context must be an Activity, because it is cast to one right after startActivity. Any
     * other context throws ClassCastException after the start request has already been sent.
     */
    public static void launchEditor(Context c) {
        c.startActivity(new Intent(c, AppsManagerEditActivity.class));
        // 取消动画
        ((Activity) c).overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        AppConfig.setStatusBarColor(this, ThemeColor.BLACK);
        Fragment fragment = new AppsManagerEditFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment gets no arguments and the intent carries no extras, so the editor starts
        // from whatever state the fragment loads itself.
        transaction.replace(R.id.manager_root, fragment, TAG);
        transaction.commitAllowingStateLoss();
    }
}
