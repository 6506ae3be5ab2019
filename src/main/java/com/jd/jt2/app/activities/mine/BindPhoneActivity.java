/*
 * Hosts the phone-binding screen by loading activity_frame, styling the status bar black, and
 * placing a new BindPhoneFragment into the manager_root container.
 */
package com.jd.jt2.app.activities.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.event.ThemeColor;
import app.util.AppConfig;
import app.activity.events.BaseActivity;
import app.main.core.ui.page.account.bind.view.BindPhoneFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class BindPhoneActivity extends BaseActivity{
    public static final String TAG = BindPhoneActivity.class.getSimpleName();
    public Fragment contentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        AppConfig.setStatusBarColor(BindPhoneActivity.this, ThemeColor.BLACK);

        // The instance is kept in the public contentFragment field, so other code can reach the
        // fragment shown here.
        contentFragment = new BindPhoneFragment();
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever fragment already sits in manager_root. On recreation, the
        // fragment the FragmentManager restored is swapped for this fresh one.
        ft.replace(R.id.manager_root, contentFragment, TAG);
        // commitAllowingStateLoss does not throw if state was already saved, but the transaction
        // can then be lost on restore.
        ft.commitAllowingStateLoss();
    }


}
