/*
 * Screen that hosts a TradeFragment in the shared frame layout. launch starts it with funcCode and
 * funcName as string extras.
 */
package com.jd.jt2.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.ui.quote.TradeFragment;

import cn.com.cs.app.R;

public class VideoInfoFunctionActivity extends BaseActivity {
    public static final String TAG = VideoInfoFunctionActivity.class.getSimpleName();
    public Fragment currentFragment;

    public static void launch(Context context, String funcCode, String funcName) {
        Intent intent = new Intent(context, VideoInfoFunctionActivity.class);
        // Both values go into one Bundle added with putExtras, so each can be read as a string
        // extra, for example getIntent().getStringExtra("funcCode").
        Bundle bundle = new Bundle();
        bundle.putString("funcCode", funcCode);
        bundle.putString("funcName", funcName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();

        // The fragment is created with its no-arg constructor and replaces whatever
        // R.id.manager_root held.
        currentFragment = new TradeFragment();
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.manager_root, currentFragment, TAG);
        transaction.commitAllowingStateLoss();
    }
}
