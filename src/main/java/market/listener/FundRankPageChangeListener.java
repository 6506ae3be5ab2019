/*
 * Reports a click event for the fund ranking tab that a ViewPager selects, using the title at that
 * page index in the activity's tabTitles list. Scroll callbacks do nothing, so only selection is
 * tracked.
 */
package market.listener;

import androidx.viewpager.widget.ViewPager;

import app.track.ClickTracker;
import com.jd.jr.stock.market.quotes.ui.activity.FundRankingActivity;

public class FundRankPageChangeListener implements ViewPager.OnPageChangeListener {

    public final FundRankingActivity activity;

    public FundRankPageChangeListener(FundRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position must be a valid index into tabTitles. Nothing is reported when the list or that title
        // is null.
        if(activity.tabTitles != null && activity.tabTitles.get(position) != null){
            ClickTracker clickTracker = new ClickTracker();
            // The selected tab title is the second argument to setMatId, and the first is left
            // empty.
            clickTracker.setMatId("",activity.tabTitles.get(position));
            clickTracker.reportClick("fund_top", "jdgp_market_fundrank_tab");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
