/*
 * Rebuilds the video home's tabs and pages from its funBars list, and does nothing once the
 * fragment is detached. Old child fragments are removed first. Then titles and pages are rebuilt,
 * a new TabPagerAdapter is attached, and the tabs are replaced with custom views that show either
 * an icon or a text.
 */
package app.home.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.config.ApiUrls;
import app.home.institutional.InstitutionalFragment;
import app.home.video.recommend.VideoRecommendFragment;
import app.ui.adapter.TabPagerAdapter;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.google.android.material.tabs.TabLayout;
import com.jd.jt2.app.bean.FunBarBean;

public final class HomeTabSetupTask implements Runnable {

    public final HomeVideoFragment fragment;

    @Override
    public final void run() {

        HomeVideoFragment videoHomeFragment = fragment;
        if (!videoHomeFragment.isDetached()) {

            videoHomeFragment.viewPager.getCurrentItem();

            // All old pages are removed in one transaction. executePendingTransactions applies the
            // removal at once, before the new adapter is created on the same child fragment
            // manager. commitAllowingStateLoss does not throw if the state has already been saved.
            if (videoHomeFragment.fragments.size() > 0) {

                androidx.fragment.app.FragmentManager host = videoHomeFragment.getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = host.beginTransaction();
                for (Fragment fragment : videoHomeFragment.fragments) {
                    transaction.remove(fragment);
                }
                transaction.commitAllowingStateLoss();
                videoHomeFragment.getChildFragmentManager().executePendingTransactions();

            }
            videoHomeFragment.fragments.clear();
            videoHomeFragment.tabTitles.clear();
            // A title is added for every bar, but only the codes "tj" and "jg" add a page.
            for (FunBarBean bean : videoHomeFragment.funBars) {
                videoHomeFragment.tabTitles.add(bean.getFuncName());

                if ("tj".equals(bean.funcCode)) {
                    // An existing recommend fragment found by its tag is reused, and it also
                    // becomes defaultFragment.
                    VideoRecommendFragment recommendFragment = (VideoRecommendFragment) videoHomeFragment.getChildFragmentManager().findFragmentByTag(VideoRecommendFragment.TAG);
                    if (recommendFragment == null) {
                        recommendFragment = new VideoRecommendFragment();
                    }
                    videoHomeFragment.defaultFragment = recommendFragment;
                    videoHomeFragment.fragments.add(recommendFragment);
                } else if ("jg".equals(bean.funcCode)) {
                    videoHomeFragment.fragments.add(InstitutionalFragment.newInstance(videoHomeFragment, "002011"));
                }
            }

            videoHomeFragment.pagerAdapter = new TabPagerAdapter(videoHomeFragment.getChildFragmentManager(), videoHomeFragment.fragments, videoHomeFragment.tabTitles);
            videoHomeFragment.viewPager.setAdapter(videoHomeFragment.pagerAdapter);
            // Setting the offscreen limit to the page count keeps every page alive instead of
            // recreating it when the user swipes away.
            videoHomeFragment.viewPager.setOffscreenPageLimit(videoHomeFragment.fragments.size());
            videoHomeFragment.viewPager.setNoScroll(false);
            // setupWithViewPager creates default tabs from the adapter titles. removeAllTabs below
            // discards them so they can be replaced with custom views. The listener is added
            // before that.
            videoHomeFragment.tabLayout.setupWithViewPager(videoHomeFragment.viewPager);

            videoHomeFragment.tabLayout.addOnTabSelectedListener(videoHomeFragment);

            videoHomeFragment.tabLayout.removeAllTabs();
            // The loop runs over the pages but reads funBars and tabTitles at the same index i, so
            // it relies on those lists lining up by position.
            for (int i = 0; i < videoHomeFragment.fragments.size(); i++) {

                TabLayout.Tab tab = videoHomeFragment.tabLayout.newTab();
                View inflate = View.inflate(videoHomeFragment.activity, R.layout.home_menu_item, null);
                TextView textView = inflate.findViewById(R.id.title);
                ImageView imageView = inflate.findViewById(R.id.ivImg);
                // displayType "2" makes an icon tab with the text hidden; any other value makes a
                // text tab in the default tab color.
                if ("2".equals(videoHomeFragment.funBars.get(i).displayType)) {
                    String iconUrl = videoHomeFragment.funBars.get(i).iconUrl;
                    textView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    ImageUtils.loadRoundedImage(videoHomeFragment.activity, iconUrl, imageView, 4);
                } else {
                    imageView.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);

                    textView.setText(videoHomeFragment.tabTitles.get(i));

                    textView.setTextColor(videoHomeFragment.activity.getColor(R.color.color_tabtv));
                }

                // This flag turns the text white for every tab, including the hidden text of icon
                // tabs.
                if (ApiUrls.WHITE_TAB_TEXT) {
                    textView.setTextColor(videoHomeFragment.requireContext().getColor(R.color.color_white));
                }
                tab.setCustomView(inflate);
                TabLayout tabLayout2 = videoHomeFragment.tabLayout;
                // A tab is selected only if no tab has been added yet, so only the first of, say,
                // three tabs starts selected.
                tabLayout2.addTab(tab, i, tabLayout2.getTabCount() == 0);
            }
        }
    }

    public HomeTabSetupTask(HomeVideoFragment videoHomeFragment) {
        this.fragment = videoHomeFragment;
    }

}
