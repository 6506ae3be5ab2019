/*
 * Pager adapter for a two-tab fund screen that builds a FundBonusFragment at position 0 and a
 * FundSplitFragment at position 1, each given the same stockCode and stockName arguments. Only the
 * page matching initialTab gets autoLoad set. getItem stores each new fragment in bonusPage or
 * splitPage so that pageListener can reach it; when a page is selected while its dataLoaded is
 * still false, the listener calls its loadData, which requires pageListener to be registered on
 * the pager using this adapter.
 */
package fund.ui.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.fund.dividend.ui.FundBonusFragment;
import app.fund.dividend.ui.FundSplitFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * 描述:基金分红、拆分父容器
 */
public class FundTabsFragment extends FragmentStatePagerAdapter {

    /**
     * Titles in position order; getCount takes the page count from this array, so it must stay in
     * step with the cases in getItem.
     */
    public String[] tabTitles = new String[]{"分红", "拆分"};
    public int initialTab;
    public String stockCode;
    public String stockName;
    public FundBonusFragment bonusPage;
    public FundSplitFragment splitPage;

    public FundTabsFragment(FragmentManager host, int initialTab, String stockCode, String stockName) {
        super(host);
        this.initialTab = initialTab;
        this.stockCode = stockCode;
        this.stockName = stockName;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 return null.
        Fragment result = null;
        switch (position) {
            case 0:
                bonusPage = new FundBonusFragment();
                Bundle bonusArgs = new Bundle();
                bonusArgs.putString("stockCode", stockCode);
                bonusArgs.putString("stockName", stockName);
                bonusPage.setArguments(bonusArgs);
                if (initialTab == 0) {
                    bonusPage.autoLoad = true;
                }
                result = bonusPage;
                break;
            case 1:
                splitPage = new FundSplitFragment();
                Bundle splitArgs = new Bundle();
                splitArgs.putString("stockCode", stockCode);
                splitArgs.putString("stockName", stockName);
                splitPage.setArguments(splitArgs);
                if (initialTab == 1) {
                    splitPage.autoLoad = true;
                }
                result = splitPage;
                break;
        }
        return result;
    }

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    // The null check covers selection before getItem has built the page; once
                    // dataLoaded is true, revisiting the tab does not reload.
                    if (bonusPage != null && !bonusPage.dataLoaded) {
                        bonusPage.loadData();
                    }
                    break;
                case 1:
                    if (splitPage != null && !splitPage.dataLoaded) {
                        splitPage.loadData();
                    }
                    break;
            }
        }
    };
}
