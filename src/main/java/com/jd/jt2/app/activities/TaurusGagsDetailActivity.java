/*
 * Screen that shows a RenvaViaPreviewFragment inside the shared frame layout.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import c.a.a.a.d.renvavia.RenvaViaPreviewFragment;

import cn.com.cs.app.R;

/**
 * Hosts a RenvaViaPreviewFragment in R.id.manager_root, tagged with this class's simple name. No
 * intent extras are read here.
 */
public class TaurusGagsDetailActivity extends BaseActivity {
    /**
     * Used as the fragment tag, so the hosted fragment can be found with findFragmentByTag(TAG).
     */
    public static final String TAG = TaurusGagsDetailActivity.class.getSimpleName();
    public Fragment currentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();

        currentFragment = new RenvaViaPreviewFragment();
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.manager_root, currentFragment, TAG);
        // Commits even after state was saved, without throwing; the transaction may then be lost
        // if the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
