/*
 * Rebuilds the home screen's tabs from the fragment's channel list. It removes the previous child
 * fragments, creates one child fragment and one title per channel according to its funcCode, and
 * installs a TabPagerAdapter on the ViewPager. It then replaces the auto-created tabs with custom
 * tab views and opens on the recommend tab. The fragment's tabFragments, tabTitles, adapter and
 * selectedFragment are overwritten here, and channels must already be filled when run is called.
 * Every channel adds exactly one fragment and one title, so position i in tabFragments, tabTitles
 * and channels refers to the same channel.
 */
package app.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.config.ApiUrls;
import app.home.channel.ChannelListFragment;
import app.home.column.HomeColumnFragment;
import app.home.news.HomeNewsFragment;
import app.home.videocolumn.ColumnFragment;
import app.flash.TypeListFragment;
import app.web.fragment.CalendarWebFragment;
import app.web.fragment.PageWebFragment;
import app.ui.adapter.TabPagerAdapter;
import app.util.AppConfig;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

// 解析频道数据，并在首页显示
public final class HomeTabSetupTask implements Runnable {
    /**
     * The home fragment whose channel list is read and whose tab fields are replaced on each run.
     */
    public final HomeFragment fragment;

    public HomeTabSetupTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HomeFragment fragment = this.fragment;
        // When the fragment is marked loaded, the whole rebuild is skipped.
        if (!fragment.loaded) {
            ArrayList<String> tabTitles;
            fragment.viewPager.getCurrentItem();
            if (fragment.tabFragments != null && fragment.tabFragments.size() > 0) {
                // 移除旧的子页面
                androidx.fragment.app.FragmentTransaction trx = fragment.getChildFragmentManager().beginTransaction();
                for (Fragment tmpFragment : fragment.tabFragments) {
                    trx.remove(tmpFragment);
                }
                // commitAllowingStateLoss avoids an exception if state was already saved.
                // executePendingTransactions applies the removal immediately, before new fragments
                // are created and the new adapter is set.
                trx.commitAllowingStateLoss();
                fragment.getChildFragmentManager().executePendingTransactions();
            }
            fragment.tabFragments = new ArrayList<>();
            fragment.tabTitles = tabTitles = new ArrayList<>();
            // Each pass adds one title and exactly one fragment, which keeps the lists aligned by
            // index.
            for (int index1 = 0; index1 < fragment.channels.size(); ++index1) {

                tabTitles.add(fragment.channels.get(index1).funcName);
                if ("004001".equals(fragment.channels.get(index1).funcCode)) {
                    //推荐
                    String funcCode = fragment.channels.get(index1).funcCode;
                    // A fragment still registered under the tag is reused; otherwise a new one is
                    // made, and either way its arguments are replaced. If there are several 004001
                    // channels, selectedFragment ends up on the last one.
                    HomeNewsFragment homeNewsFragment = (HomeNewsFragment) fragment.getChildFragmentManager().findFragmentByTag(HomeNewsFragment.TAG);
                    if (homeNewsFragment == null) {
                        homeNewsFragment = new HomeNewsFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("funcCode", funcCode);
                    homeNewsFragment.setArguments(bundle);
                    fragment.selectedFragment = homeNewsFragment;
                    fragment.tabFragments.add(homeNewsFragment);
                } else if ("004002".equals(fragment.channels.get(index1).funcCode)) {
                    String funcCode = fragment.channels.get(index1).funcCode;
                    TypeListFragment typeListFragment = (TypeListFragment) fragment.getChildFragmentManager().findFragmentByTag(TypeListFragment.TAG);
                    if (typeListFragment == null) {
                        typeListFragment = new TypeListFragment();
                    }
                    Bundle bundle = new Bundle();
                    // The type list receives the channel code under the key "type".
                    bundle.putString("type", funcCode);
                    typeListFragment.setArguments(bundle);
                    fragment.tabFragments.add(typeListFragment);
                } else if ("004003".equals(fragment.channels.get(index1).funcCode)) {
                    // The calendar tab gets a fixed calendar address as its "url" argument instead
                    // of the channel code; 004022 below does the same with the page address.
                    String funcCode = ApiUrls.calendarUrl;
                    CalendarWebFragment webFragment = (CalendarWebFragment) fragment.getChildFragmentManager().findFragmentByTag(CalendarWebFragment.TAG);
                    if (webFragment == null) {
                        webFragment = new CalendarWebFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", funcCode);
                    webFragment.setArguments(bundle);
                    fragment.tabFragments.add(webFragment);
                } else if ("004022".equals(fragment.channels.get(index1).funcCode)) {
                    String funcCode = ApiUrls.pageUrl;
                    PageWebFragment webFragment = (PageWebFragment) fragment.getChildFragmentManager().findFragmentByTag(PageWebFragment.TAG);
                    if (webFragment == null) {
                        webFragment = new PageWebFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", funcCode);
                    webFragment.setArguments(bundle);
                    fragment.tabFragments.add(webFragment);
                } else if ("004012".equals(fragment.channels.get(index1).funcCode)) {
                    ArrayList<Fragment> fragments = fragment.tabFragments;
                    String coverImgUrl = fragment.channels.get(index1).coverImgUrl;
                    // This channel's fragment is built with the fixed column code 002013 and the
                    // channel's cover image, not with its own funcCode.
                    fragments.add(ColumnFragment.newInstance(fragment, "002013", coverImgUrl));
                } else if ("004024".equals(fragment.channels.get(index1).funcCode)) {
                    String funcCode = fragment.channels.get(index1).funcCode;
                    ChannelListFragment fragment1 = (ChannelListFragment) fragment.getChildFragmentManager().findFragmentByTag(ChannelListFragment.TAG);
                    if (fragment1 == null) {
                        fragment1 = new ChannelListFragment();
                    }
                    Bundle bundle = new Bundle();
                    // This tab receives the code under the key "funCode".
                    bundle.putString("funCode", funcCode);
                    fragment1.setArguments(bundle);
                    fragment.tabFragments.add(fragment1);
                } else {
                    //普通频道
                    String funcCode = fragment.channels.get(index1).funcCode;
                    // Every code not matched above becomes a HomeColumnFragment carrying both the
                    // channel code and its cover image.
                    String coverImgUrl2 = fragment.channels.get(index1).coverImgUrl;
                    HomeColumnFragment fragment2 = (HomeColumnFragment) fragment.getChildFragmentManager().findFragmentByTag(HomeColumnFragment.TAG);
                    if (fragment2 == null) {
                        fragment2 = new HomeColumnFragment();
                    }
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("funcCode", funcCode);
                    bundle2.putString("coverImgUrl", coverImgUrl2);
                    fragment2.setArguments(bundle2);
                    fragment.tabFragments.add(fragment2);
                }
            }
            fragment.adapter = new TabPagerAdapter(fragment.getChildFragmentManager(), fragment.tabFragments, fragment.tabTitles);
            // 设置 ViewPager + TabLayout
            fragment.viewPager.setAdapter(fragment.adapter);
            // 默认是加载离 mViewPager.setCurrentItem 最近的3个item，所以此处必须调用
            fragment.viewPager.setOffscreenPageLimit(fragment.tabFragments.size());
            // 是否禁止滑动
            fragment.viewPager.setNoScroll(false);
            // Linking the tab layout creates tabs from the adapter titles. Those tabs are removed
            // further down and rebuilt with custom views, while the ViewPager link stays.
            fragment.tabLayout.setupWithViewPager(fragment.viewPager);
            // The fragment itself receives tab selection events.
            TabLayout tabLayout = fragment.tabLayout;
            // TabLayout 注册监听器
            tabLayout.addOnTabSelectedListener(fragment);

            // TabLayout 清空全部标签
            fragment.tabLayout.removeAllTabs();

            for (int index = 0; index < fragment.tabFragments.size(); ++index) {
                // TabLayout 新建标签
                TabLayout.Tab tab = fragment.tabLayout.newTab();
                // TabLayout 为标签填充布局
                View tabView = View.inflate(fragment.activity, R.layout.home_menu_item, null);

                TextView textView = (TextView) tabView.findViewById(R.id.title);
                ImageView imageView = (ImageView) tabView.findViewById(R.id.ivImg);
                // displayType "2" shows the channel icon as a rounded image and hides the title;
                // any other value shows the title text.
                if ("2".equals(fragment.channels.get(index).displayType)) {
                    String iconUrl = fragment.channels.get(index).iconUrl;
                    textView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    ImageUtils.loadRoundedImage(fragment.activity, iconUrl, imageView, 4);
                } else {
                    imageView.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(fragment.tabTitles.get(index));
                    // Channel 004012 gets color_ED7872 text, and all other text tabs get
                    // color_tabtv.
                    if ("004012".equals(fragment.channels.get(index).funcCode)) {
                        textView.setTextColor(fragment.activity.getColor(R.color.color_ED7872));
                    } else {
                        textView.setTextColor(fragment.activity.getColor(R.color.color_tabtv));
                    }
                }
                // On the dark skin all tab text is forced to white, overriding the colors chosen
                // above.
                if (!AppConfig.cache.decodeBool("skin_is_light", true)) {
                    textView.setTextColor(fragment.activity.getColor(R.color.color_white));
                }

                tab.setCustomView(tabView);
                // Only the first tab added is selected, since the tab count is 0 only for index 0.
                fragment.tabLayout.addTab(tab, index, fragment.tabLayout.getTabCount() == 0);
            }

            //设置初始tab
            int startIndex = fragment.tabFragments.size() == 0 ? 0 : fragment.tabFragments.indexOf(fragment.selectedFragment);
            // The pager opens on the recommend fragment's position without a scroll animation, for
            // example index 2 when 004001 is the third channel; with no tabs it uses 0.
            fragment.viewPager.setCurrentItem(startIndex, false);
        }
    }
}
