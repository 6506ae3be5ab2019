/*
 * Opens a single-fragment screen showing MineFragment in the frame layout with a black status bar.
 * MineNewActivity.start hands this class to StringHelper.launchActivity with the given context, so
 * callers can open it from any Context.
 */
package com.jd.jt2.app.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.event.ThemeColor;
import app.util.KeyValueStore;
import app.activity.events.BaseActivity;
import app.mine.MineFragment;
import app.net.StringHelper;

import cn.com.cs.app.R;

/**
 * 我的
 */
public class MineNewActivity extends BaseActivity {
    public static final String TAG = MineNewActivity.class.getSimpleName();
    public Fragment fragment;

    public static void start(Context context) {
        StringHelper.launchActivity(context, MineNewActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        applyStatusBarStyle();
        // Called after applyStatusBarStyle(), so BLACK is the last status bar setting applied on
        // create.
        KeyValueStore.setStatusBarColor(this, ThemeColor.BLACK);

        fragment = new MineFragment();
        androidx.fragment.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.manager_root, fragment, TAG);
        // commitAllowingStateLoss lets the commit go ahead even if state has already been saved.
        tx.commitAllowingStateLoss();
    }
}
