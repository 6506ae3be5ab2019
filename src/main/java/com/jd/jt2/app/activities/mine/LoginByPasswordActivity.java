/*
 * Hosts the password-login screen by raising the global login-page flag, loading activity_frame,
 * colouring the status bar black and swapping a new PasswordLoginFragment into manager_root.
 */
package com.jd.jt2.app.activities.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.config.ApiUrls;
import app.common.event.ThemeColor;
import app.util.AppConfig;
import app.activity.events.BaseActivity;
import app.main.core.ui.page.account.password.view.PasswordLoginFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class LoginByPasswordActivity extends BaseActivity{
    public static final String TAG = LoginByPasswordActivity.class.getSimpleName();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // isLoginPage is a static field on ApiUrls and is visible app-wide. It is set before the
        // layout and fragment exist, so anything reading it during fragment setup already sees
        // true.
        ApiUrls.isLoginPage = true;
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        AppConfig.setStatusBarColor(LoginByPasswordActivity.this, ThemeColor.BLACK);
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.manager_root, fragment, TAG);
        // The commit is allowed to lose state instead of throwing when called after state saving.
        ft.commitAllowingStateLoss();
    }
}
