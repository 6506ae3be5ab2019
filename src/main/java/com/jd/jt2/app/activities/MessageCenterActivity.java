/*
 * Opens a single-fragment screen showing MessageCenterFragment. It commits a replace transaction
 * into manager_root through the static FragmentRouter.fragmentManager rather than this activity's
 * own manager, after first getting the router with getInstance(this).
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.activity.events.StatusBarActivity;
import app.feedback.MessageCenterFragment;
import app.nav.FragmentRouter;

import cn.com.cs.app.R;

import java.util.Objects;

/**
 * 消息中心
 */
public class MessageCenterActivity extends StatusBarActivity {

    public static final String TAG = MessageCenterActivity.class.getSimpleName();
    public Fragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news);
        fragment = new MessageCenterFragment();
        FragmentRouter router = FragmentRouter.getInstance(this);
        // Throws at once if getInstance returned null, before fragmentManager is read.
        Objects.requireNonNull(router);
        androidx.fragment.app.FragmentTransaction tx = FragmentRouter.fragmentManager.beginTransaction();
        tx.replace(R.id.manager_root, fragment, TAG);
        tx.commitAllowingStateLoss();
    }
}
