/*
 * Runnable posted by PrizeListView.setPrizeData that rebuilds the tab pages from the view's prizes
 * list. It first removes any earlier tab fragments from the host's child fragment manager. It then
 * builds one title and one GagsColumnFragment per prize, each carrying its prize id in the
 * arguments under prizeId. Finally it installs a new TabPagerAdapter, links the TabLayout to the
 * view pager and selects the first tab.
 */
package app.taurus.prize;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.taurus.prize.column.GagsColumnFragment;
import app.ui.adapter.TabPagerAdapter;
import c.a.a.a.d.renvavia.RenvaViaCommentFragment;

import com.google.android.material.tabs.TabLayout;
import com.jd.jt2.app.bean.TaurusPrizeBean;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class PrizeTabsPopulator implements Runnable {
    public final PrizeListView view;

    public PrizeTabsPopulator(PrizeListView prizeListView) {
        this.view = prizeListView;
    }

    @Override
    public final void run() {
        PrizeListView prizeListView = this.view;
        prizeListView.viewPager.getCurrentItem();
        // Remove the fragments of the previous tabs before rebuilding them
        if (prizeListView.tabFragments.size() > 0) {
            FragmentManager fragmentManager = prizeListView.host.getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment1 : prizeListView.tabFragments) {
                transaction.remove(fragment1);
            }
            transaction.commitAllowingStateLoss();
            // Runs the removal at once, so the old fragments are gone before the new adapter adds
            // its pages.
            prizeListView.host.getChildFragmentManager().executePendingTransactions();
        }
        prizeListView.tabFragments.clear();
        prizeListView.tabTitles.clear();
        for (TaurusPrizeBean next : prizeListView.prizes) {
            prizeListView.tabTitles.add(next.getTitle());
            ArrayList fragmentList = prizeListView.tabFragments;
            RenvaViaCommentFragment fragment = prizeListView.host;
            String prizeId = next.getPrizeId();
            // A fragment already registered under GagsColumnFragment.TAG is reused instead of a
            // new one being created.
            Fragment fragment2 = (GagsColumnFragment) fragment.getChildFragmentManager().findFragmentByTag(GagsColumnFragment.TAG);
            if (fragment2 == null) {
                fragment2 = new GagsColumnFragment();
            }
            Bundle args = new Bundle();
            // GagsColumnFragment.initContent reads this key to choose which prize's entries to
            // request.
            args.putString("prizeId", prizeId);
            fragment2.setArguments(args);
            fragmentList.add(fragment2);
        }
        PrizeListView prizeListView2 = prizeListView;
        prizeListView2.adapter = new TabPagerAdapter(prizeListView2.host.getChildFragmentManager(), prizeListView2.tabFragments, prizeListView2.tabTitles);
        prizeListView2.viewPager.setAdapter(prizeListView2.adapter);
        // Keeping every page offscreen stops the pager from destroying tabs, so each loaded list
        // survives tab switches; with 4 prizes the limit is 4.
        prizeListView2.viewPager.setOffscreenPageLimit(prizeListView2.tabFragments.size());
        prizeListView2.tabLayout.setupWithViewPager(prizeListView2.viewPager);
        TabLayout tabLayout2 = prizeListView2.tabLayout;
        tabLayout2.addOnTabSelectedListener(prizeListView2);
        prizeListView2.viewPager.setCurrentItem(0);
        prizeListView2.adapter.notifyDataSetChanged();
    }
}
