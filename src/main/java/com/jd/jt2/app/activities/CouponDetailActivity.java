/*
 * Opens the coupon detail screen hosting CouponDetailFragment. launchDetail always sets an "isPop"
 * flag and attaches the coupon only when that flag is false. onCreate applies the black status bar
 * theme before placing the fragment.
 */
package com.jd.jt2.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.vu.CouponDetailFragment;
import app.common.event.ThemeColor;
import app.util.AppConfig;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.CouponBean;

import androidx.fragment.app.FragmentManager;

public class CouponDetailActivity extends BaseActivity {
    public static final String TAG = CouponDetailActivity.class.getSimpleName();

    public Fragment fragment;

    public static void launchDetail(Context context, CouponBean couponBean, boolean isPop) {
        Intent intent = new Intent(context,CouponDetailActivity.class);
        intent.putExtra("isPop",isPop);
        // When isPop is true, no "CouponBean" extra is added, so couponBean is ignored and may be
        // null. When isPop is false, even a null couponBean is put under the key.
        if (!isPop) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CouponBean", couponBean);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        // Called after applyStatusBarStyle, so the black theme color is the last status bar
        // setting applied.
        AppConfig.setStatusBarColor(this, ThemeColor.BLACK);
        fragment = new CouponDetailFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.manager_root, fragment, TAG);
        transaction.commitAllowingStateLoss();
    }
}
