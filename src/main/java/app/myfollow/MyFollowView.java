/*
 * Follow-list screen with three tabs, each backed by a FollowColumnFragment with its own infoType
 * and paged through a NoScrollViewPager. Tabs and pages stay in step both ways: swiping updates
 * the selected tab through TabLayoutOnPageChangeListener, and selecting a tab moves the pager in
 * onTabSelected. The pages are hosted by the child FragmentManager of the given VuDetailFragment.
 */
package app.myfollow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.myfollow.column.FollowColumnFragment;
import app.ui.adapter.VideoPagerAdapter;
import app.ui.vu.VuDetailFragment;

import cn.com.cs.app.R;

import com.google.android.material.tabs.TabLayout;
import com.jd.jt2.lib.widget.NoScrollViewPager;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class MyFollowView extends FrameLayout implements TabLayout.OnTabSelectedListener {
    public Activity activity;
    public TextView title;
    public LinearLayout backButton;
    public Context context;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public VideoPagerAdapter adapter;
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentManager fragmentHost;

    public MyFollowView(Activity activity, VuDetailFragment fragment) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        // The host fragment's child manager ties the pages' lifecycle to that fragment rather than
        // to the activity.
        this.fragmentHost = fragment.getChildFragmentManager();
        LayoutInflater.from(context).inflate(R.layout.my_follow_vu, this, true);
        title = findViewById(R.id.tv_top_title);
        backButton = findViewById(R.id.ll_top_back);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        backButton.setOnClickListener(new FollowBackListener(this));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);

        title.setText(context.getString(R.string.my_follow));
        // Mode 0 is TabLayout's scrollable tab mode.
        tabLayout.setTabMode(0);
        tabLayout.removeAllTabs();
        fragments.clear();
        // Fragment order must match the tab order below, since tab position i selects
        // fragments.get(i): "1" goes with the first tab, "2" with the second and "10" with the
        // third.
        fragments.add(new FollowColumnFragment("1"));
        fragments.add(new FollowColumnFragment("2"));
        fragments.add(new FollowColumnFragment("10"));
        tabLayout.addTab(tabLayout.newTab().setText("图文资讯"));
        tabLayout.addTab(tabLayout.newTab().setText("视频"));
        tabLayout.addTab(tabLayout.newTab().setText("直播"));


        adapter = new VideoPagerAdapter(fragmentHost, fragments);
        viewPager.setAdapter(adapter);
        // With three fragments the limit is 2, so every page stays alive and keeps its list when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setNoScroll(false);
    }

    //监听选择事件
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        viewPager.setCurrentItem(tab.getPosition());
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
