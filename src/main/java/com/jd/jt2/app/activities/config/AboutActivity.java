/*
 * Shows the About screen: the layout, a styled status bar, an adjusted action bar height on the
 * root, a back button and the title. The class implements OnClickListener, but its switch has no
 * cases, so any click delivered to it does nothing.
 */
package com.jd.jt2.app.activities.config;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.activity.events.BaseActivity;

import cn.com.cs.app.R;

public class AboutActivity
        extends BaseActivity
        implements View.OnClickListener {

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        applyStatusBarStyle();
        changeActionBarHeight(findViewById(R.id.ll_root));
        initBackButton();
        setTitleText("关于我们");


        ImageView qrCodeIV = findViewById(R.id.qrCodeIV);
    }
}
