/*
 * Rebuilds the tab pager from the fragment's prizes list, and does nothing while the fragment is
 * detached. It removes the old column fragments from the child fragment manager and creates one
 * ColumnFragment per prize carrying its prizeId. It then installs a new pager adapter and replaces
 * the tabs that setupWithViewPager generates with custom views. tabFragments, tabTitles and prizes
 * must stay aligned by index, because the tab loop reads prizes.get(i) and tabTitles.get(i) for
 * each fragment.
 */
package app.home.taurus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dalmevik.column.ColumnFragment;
import app.ui.adapter.TabPagerAdapter;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.google.android.material.tabs.TabLayout;
import com.jd.jt2.app.bean.TaurusPrizeBean;

import java.util.ArrayList;
import java.util.Iterator;

public final class TabSetupRunnable implements Runnable {
    public final DalmeVikFragment fragment;

    @Override
    public final void run() {
        DalmeVikFragment fragment = this.fragment;
        if (!fragment.isDetached()) {
            fragment.viewPager.getCurrentItem();
            int tabSize = fragment.tabFragments.size();
            if (tabSize > 0) {
                androidx.fragment.app.FragmentManager supportFragmentManager = fragment.getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction remove = supportFragmentManager.beginTransaction();
                Iterator<Fragment> it = fragment.tabFragments.iterator();
                while (it.hasNext()) {
                    remove.remove(it.next());
                }
                // commitAllowingStateLoss lets the removal go through even after state is saved,
                // and executePendingTransactions runs it right away so the old fragments are gone
                // before new ones are added.
                remove.commitAllowingStateLoss();
                fragment.getChildFragmentManager().executePendingTransactions();
            }
            fragment.tabFragments.clear();
            fragment.tabTitles.clear();
            for (TaurusPrizeBean item : fragment.prizes) {
                fragment.tabTitles.add(item.getTitle());
                ArrayList<Fragment> arrayList = fragment.tabFragments;
                String prizeId = item.getPrizeId();
                // If the child manager holds a fragment under ColumnFragment.TAG, that instance
                // receives this prize's arguments; otherwise a new ColumnFragment is created.
                ColumnFragment column = (ColumnFragment) fragment.getChildFragmentManager().findFragmentByTag(ColumnFragment.TAG);
                if (column == null) {
                    column = new ColumnFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("prizeId", prizeId);
                column.setArguments(bundle);
                arrayList.add(column);
            }
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragment.getChildFragmentManager(), fragment.tabFragments, fragment.tabTitles);
            fragment.tabPagerAdapter = tabPagerAdapter;
            fragment.viewPager.setAdapter(tabPagerAdapter);
            // The offscreen limit equals the tab count, so every column stays created while the
            // user swipes between tabs.
            fragment.viewPager.setOffscreenPageLimit(fragment.tabFragments.size());
            fragment.tabLayout.setupWithViewPager(fragment.viewPager);
            TabLayout layout = fragment.tabLayout;
            // The fragment itself is registered as the tab-selected listener.
            layout.addOnTabSelectedListener(fragment);
            fragment.viewPager.setCurrentItem(0);
            // setupWithViewPager created default tabs from the adapter titles; they are cleared
            // here and rebuilt from the home_menu_item layout.
            fragment.tabLayout.removeAllTabs();
            for (int i = 0; i < fragment.tabFragments.size(); i++) {
                TabLayout.Tab tabAt = fragment.tabLayout.newTab();
                View view = View.inflate(fragment.activity, R.layout.home_menu_item, null);
                TextView textView = (TextView) view.findViewById(R.id.title);
                ImageView ivImg = (ImageView) view.findViewById(R.id.ivImg);
                // displayType "2" hides the title and shows the prize's cover image, with 4 as the
                // rounding argument. Any other value shows the title text, coloured color_ED7872
                // when funcCode is "004012" and color_tabtv otherwise.
                if ("2".equals(fragment.prizes.get(i).getDisplayType())) {
                    String url = fragment.prizes.get(i).getCoverImgUrl();
                    textView.setVisibility(View.GONE);
                    ivImg.setVisibility(View.VISIBLE);
                    ImageUtils.loadRoundedImage(fragment.activity, url, ivImg, 4);
                } else {
                    ivImg.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(fragment.tabTitles.get(i));
                    if ("004012".equals(fragment.prizes.get(i).getFuncCode())) {
                        textView.setTextColor(fragment.activity.getColor(R.color.color_ED7872));
                    } else {
                        textView.setTextColor(fragment.activity.getColor(R.color.color_tabtv));
                    }
                }
                tabAt.setCustomView(view);
                TabLayout layout2 = fragment.tabLayout;
                // Each tab is inserted at position i, and only the first one added (while the
                // count is still 0) is selected, so tab 0 starts selected to match
                // setCurrentItem(0).
                layout2.addTab(tabAt, i, layout2.getTabCount() == 0);
            }
        }
    }

    public TabSetupRunnable(DalmeVikFragment fragment) {
        this.fragment = fragment;
    }
}
