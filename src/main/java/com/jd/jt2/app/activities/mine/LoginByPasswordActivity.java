package com.jd.jt2.app.activities.mine;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.main.core.common.config.ApiUrls;
import app.common.event.ThemeColor;
import app.main.core.common.util.AppConfig;
import app.activity.events.BaseActivity;
import app.main.core.ui.page.account.password.view.PasswordLoginFragment;

import cn.com.cs.app.R;

import j.j.a.q_2;

/**
 * Hosts PasswordLoginFragment in the shared activity_frame layout with a black status bar.
 */
public class LoginByPasswordActivity extends BaseActivity{
    public static final String TAG = LoginByPasswordActivity.class.getSimpleName();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is set before the layout is inflated, and this class never resets it.
        ApiUrls.isLoginPage = true;
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        AppConfig.setStatusBarColor(LoginByPasswordActivity.this, ThemeColor.BLACK);
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        q_2 fm = getSupportFragmentManager();
        j.j.a.a ft = new j.j.a.a(fm);
        ft.j(R.id.manager_root, fragment, TAG);
        ft.e();
    }
}
