package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.ui.vu.VuDetailFragment;

import cn.com.cs.app.R;

import j.j.a.q_2;

/**
 * 我的关注
 */

public class MyFollowActivity extends BaseActivity {
    public static final String TAG = MyFollowActivity.class.getSimpleName();

    public Fragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        this.fragment = new VuDetailFragment();
        q_2 fragmentManager = d1();
        j.j.a.a ft = new j.j.a.a(fragmentManager);
        ft.j(R.id.manager_root, fragment, TAG);
        ft.e();
    }
}
