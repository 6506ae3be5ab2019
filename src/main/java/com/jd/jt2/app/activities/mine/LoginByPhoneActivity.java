/*
 * Hosts the phone-login screen; it raises the static ApiUrls.isLoginPage flag, loads
 * activity_frame, sets a black status bar and puts a new LoginFragment into manager_root. A static
 * helper lets callers open it from any Context.
 */
package com.jd.jt2.app.activities.mine;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.config.ApiUrls;
import app.common.event.ThemeColor;
import app.util.AppConfig;
import app.activity.events.BaseActivity;
import app.login.fragment.LoginFragment;
import app.net.StringHelper;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

public class LoginByPhoneActivity extends BaseActivity{
    public static final String TAG = LoginByPhoneActivity.class.getSimpleName();


    /**
     * Entry point for callers. It passes only the context and this class to
     * StringHelper.launchActivity and attaches no extras, so the screen needs no input.
     */
    public static void startLoginByPhone(Context context) {
        StringHelper.launchActivity(context, LoginByPhoneActivity.class);
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Raised before the fragment is created so fragment code reading the shared flag sees
        // true. The same flag is set by the password-login activity.
        ApiUrls.isLoginPage = true;
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        AppConfig.setStatusBarColor(LoginByPhoneActivity.this, ThemeColor.BLACK);
        LoginFragment fragment = new LoginFragment();

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        // The TAG lets the fragment be found later with findFragmentByTag; replace discards any
        // fragment already in the container.
        ft.replace(R.id.manager_root, fragment, TAG);
        ft.commitAllowingStateLoss();
    }
}
