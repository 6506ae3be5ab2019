/*
 * Hosts the step that submits a password reset: it loads activity_frame, sets a black status bar
 * and swaps a new ResetPasswordSubmitFragment into manager_root.
 */
package com.jd.jt2.app.activities.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.event.ThemeColor;
import app.util.AppConfig;
import app.activity.events.BaseActivity;
import app.main.core.ui.page.account.resetsubmit.view.ResetPasswordSubmitFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class ResetPasswordSubmitActivity extends BaseActivity{
    public static final String TAG = ResetPasswordSubmitActivity.class.getSimpleName();
    /**
     * Holds the fragment created in onCreate; it stays null until onCreate runs.
     */
    public Fragment contentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        AppConfig.setStatusBarColor(ResetPasswordSubmitActivity.this, ThemeColor.BLACK);

        contentFragment = new ResetPasswordSubmitFragment();
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.manager_root, contentFragment, TAG);
        // The commit tolerates being called after state saving; if it is, the transaction may not
        // be kept when the activity is restored.
        ft.commitAllowingStateLoss();
    }
}
