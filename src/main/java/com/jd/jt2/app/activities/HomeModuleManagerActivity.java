/*
 * Hosts HomeModuleManagerFragment in manager_root. It sets up the window directly instead of
 * calling applyStatusBarStyle: it clears full-screen and translucent flags, lets content draw
 * under the status bar, and colors the bar before applying the black theme.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import client.android.core.app.vu.homemodule.page.HomeModuleManagerFragment;
import app.common.event.ThemeColor;
import app.util.AppConfig;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class HomeModuleManagerActivity extends BaseActivity {

    public static final String TAG = HomeModuleManagerActivity.class.getSimpleName();
    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        View decorView = getWindow().getDecorView();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so the flag is
        // cleared before the color is set below.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // reported insets steady as bars show or hide.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(getColor(R.color.color_F1F2F6));
        // Runs after the window color is set, so whatever this call changes is applied last.
        AppConfig.setStatusBarColor(this, ThemeColor.BLACK);
        fragment = new HomeModuleManagerFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.manager_root, fragment, TAG);
        transaction.commitAllowingStateLoss();
    }


}
