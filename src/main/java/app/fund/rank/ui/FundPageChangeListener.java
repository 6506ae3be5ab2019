/*
 * Reports a click named after the category title each time the fund market pager selects a page;
 * the scroll callbacks do nothing.
 */
package app.fund.rank.ui;

import androidx.viewpager.widget.ViewPager;

import app.track.ClickTracker;

/**
 * 基金分类切换时上报点击
 */
public class FundPageChangeListener implements ViewPager.OnPageChangeListener {

    public final FundMarketFragment fragment;

    public FundPageChangeListener(FundMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Skips reporting before titles exist or when the position is past them; for example,
        // position 5 with 5 titles reports nothing.
        if (fragment.titles != null && position < fragment.titles.size()) {
            ClickTracker clickTracker = new ClickTracker();
            clickTracker.setMatId("", fragment.titles.get(position));
            clickTracker.reportClick("fund_market", "jdgp_market_fund_fundmalltab");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
