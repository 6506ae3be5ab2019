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
import client.android.core.lib.util.AppConfig;

import cn.com.cs.app.R;

import j.j.a.q_2;

public class AppsManagerEditActivity extends BaseActivity {
    public static final String TAG = AppsManagerEditActivity.class.getSimpleName();

    /**
     * c must be an Activity; any other Context throws ClassCastException at the cast below.
     */
    public static void launchEditor(Context c) {
        // The zero-animation override below applies to this launch only because it runs right
        // after startActivity.
        c.startActivity(new Intent(c, AppsManagerEditActivity.class));
        // 取消动画
        ((Activity) c).overridePendingTransition(0, 0);
    }

    /**
     * Same setup as AppsManagerActivity, but hosts a new AppsManagerEditFragment in manager_root.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        AppConfig.setStatusBarTextColor(this, ThemeColor.BLACK);
        Fragment fragment = new AppsManagerEditFragment();
        q_2 fragmentManager = d1();
        j.j.a.a transaction = new j.j.a.a(fragmentManager);
        transaction.j(R.id.manager_root, fragment, TAG);
        transaction.e();
    }
}
