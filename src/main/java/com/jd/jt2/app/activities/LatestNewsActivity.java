package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;

import c.a.a.a.d.renvavia.RenvaViaAltFragment;

import cn.com.cs.app.R;

import j.j.a.q_2;

public class  LatestNewsActivity extends BaseActivity {
    public static final String TAG = LatestNewsActivity.class.getSimpleName();
    public Fragment fragment;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        initContentView();
        // A new fragment is built on every onCreate, even when savedInstanceState is not null. It
        // goes into manager_root under TAG.
        fragment = new RenvaViaAltFragment();
        q_2 fragmentManager = d1();
        j.j.a.a ft = new j.j.a.a(fragmentManager);
        ft.j(R.id.manager_root,fragment,TAG);
        ft.e();
    }

}
