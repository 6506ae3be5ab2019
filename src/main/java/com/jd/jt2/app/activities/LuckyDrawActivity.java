/*
 * Shows the lucky-draw page by placing a new ProgressFragment, tagged TAG, in the manager_root
 * container under a black status bar.
 */
package com.jd.jt2.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.common.event.ThemeColor;
import app.ui.depth.ProgressFragment;
import app.util.AppConfig;

import cn.com.cs.app.R;

/**
 * Lucky-draw campaign page: hosts ProgressFragment, whose LuckyDrawView2 runs the draw.
 */
public class LuckyDrawActivity extends BaseActivity {
    public static final String TAG = LuckyDrawActivity.class.getSimpleName();

    /**
     * Refers to the fragment created in onCreate; it is a new instance on every onCreate,
     * including after the activity is recreated.
     */
    public Fragment contentFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LuckyDrawActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        AppConfig.setStatusBarColor(this, ThemeColor.BLACK);
        contentFragment = new ProgressFragment();
        // replace swaps out whatever the container holds, so a recreated activity ends up showing
        // the new instance.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.manager_root, contentFragment, TAG).commitAllowingStateLoss();
    }
}
