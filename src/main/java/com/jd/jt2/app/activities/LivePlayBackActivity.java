/*
 * Hosts a RefreshFragment as the only content of a frame layout, with the base activity's status
 * bar style applied.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;

import app.ui.refresh.RefreshFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class  LivePlayBackActivity extends BaseActivity {
    public static final String TAG = LivePlayBackActivity.class.getSimpleName();
    public Fragment fragment;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        fragment = new RefreshFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        // Each onCreate replaces the container's fragment with a new instance;
        // commitAllowingStateLoss avoids the exception a plain commit throws once state is saved.
        ft.replace(R.id.manager_root,fragment,TAG);
        ft.commitAllowingStateLoss();
    }
}
