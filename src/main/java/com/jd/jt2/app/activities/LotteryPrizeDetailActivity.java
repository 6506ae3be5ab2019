/*
 * Shows a prize detail by placing a new DepthFragment, tagged TAG, in the manager_root container
 * under a black status bar. start() is the only way shown to launch it with an extra.
 */
package com.jd.jt2.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.activity.events.BaseActivity;
import app.common.event.ThemeColor;
import app.ui.depth.DepthFragment;
import app.util.AppConfig;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.CouponBean;

/**
 * Prize detail: hosts DepthFragment, whose PrizeDetailView reads the "CouponBean" (a lucky-draw
 * prize) or "CouponListBean" (a coupon) extra.
 */
public class LotteryPrizeDetailActivity extends BaseActivity {
    public static final String TAG = LotteryPrizeDetailActivity.class.getSimpleName();

    public static void start(Context context, CouponBean coupon) {
        Intent intent = new Intent(context, LotteryPrizeDetailActivity.class);
        // start() stores the coupon under the CouponListBean key, so it always opens the coupon
        // variant; the CouponBean key is never set here.
        intent.putExtra("CouponListBean", coupon);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        AppConfig.setStatusBarColor(this, ThemeColor.BLACK);
        // commitAllowingStateLoss lets the transaction run even after state was saved, though it
        // may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.manager_root, new DepthFragment(), TAG).commitAllowingStateLoss();
    }
}
