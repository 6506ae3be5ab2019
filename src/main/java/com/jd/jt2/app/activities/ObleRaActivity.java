/*
 * Places a new VodPlayBackFragment in manager_root with the base status bar style. Unlike the
 * other frame activities here it sets no status bar colour. The extras the fragment reads must be
 * on the Intent that launches this activity.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.activity.events.BaseActivity;
import app.oblera.vodui.VodPlayBackFragment;

import cn.com.cs.app.R;

/**
 * Training live or replay page: hosts VodPlayBackFragment, which reads the "trainingId" and
 * "liveOrVod" extras.
 */
public class ObleRaActivity extends BaseActivity {
    public static final String TAG = ObleRaActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.manager_root, new VodPlayBackFragment(), TAG).commitAllowingStateLoss();
    }
}
