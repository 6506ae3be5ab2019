/*
 * Screen that shows a TopicListFragment in the shared frame layout.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.topic.TopicListFragment;

import cn.com.cs.app.R;

//讨论话题列表 页面
public class TopicListActivity extends BaseActivity {
    /**
     * Fragment tag, equal to this class's simple name.
     */
    public static final String TAG = TopicListActivity.class.getSimpleName();
    public Fragment currentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();

        currentFragment = new TopicListFragment();
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.manager_root, currentFragment, TAG);
        // Commits even after state was saved, without throwing; the transaction may be lost on
        // restore.
        transaction.commitAllowingStateLoss();
    }
}
