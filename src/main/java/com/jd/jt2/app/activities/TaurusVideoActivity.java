/*
 * Full-screen video screen that shows a RenvaViaVideoFragment and keeps the display on.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import c.a.a.a.d.renvavia.RenvaViaVideoFragment;

import cn.com.cs.app.R;

public class TaurusVideoActivity extends BaseActivity {
    /**
     * Fragment tag, so the hosted fragment can be found with findFragmentByTag(TAG).
     */
    public static final String TAG = TaurusVideoActivity.class.getSimpleName();
    public Fragment currentFragment;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();

        // Same full-screen layout and keep-screen-on setup as ShortVideoActivity, used here for
        // RenvaViaVideoFragment.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setKeepScreenOn(true);

        currentFragment = new RenvaViaVideoFragment();
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.manager_root, currentFragment, TAG);
        // Commits even after state was saved, without throwing; the transaction may then be lost
        // on restore.
        transaction.commitAllowingStateLoss();
    }
}
