/*
 * Screen that shows a RenvaViaCommentFragment in the shared frame layout, with no extras read.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import c.a.a.a.d.renvavia.RenvaViaCommentFragment;

import cn.com.cs.app.R;

//金牛榜 页面
public class TaurusListActivity extends BaseActivity {
    /**
     * Fragment tag for the hosted fragment; it equals this class's simple name.
     */
    public static final String TAG = TaurusListActivity.class.getSimpleName();
    /**
     * Holds the fragment created in onCreate, so other code can reach it without a lookup.
     */
    public Fragment currentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();

        // Hosts a RenvaViaCommentFragment in R.id.manager_root, tagged with TAG. This screen reads
        // no intent extras.
        currentFragment = new RenvaViaCommentFragment();
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.manager_root, currentFragment, TAG);
        transaction.commitAllowingStateLoss();
    }
}
