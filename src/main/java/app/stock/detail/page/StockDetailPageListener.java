/*
 * Tracks page changes in the stock detail container's pager. It records the new index on the
 * activity, tells the pager adapter which page is shown, updates the previous/next arrows and
 * reports a click event for each switch.
 */
package app.stock.detail.page;

import androidx.viewpager.widget.ViewPager;

import app.chart.config2.ChartConfig;
import app.track.ClickTracker;

import com.jd.jr.stock.market.detail.custom.StockDetailContainerActivity;

public class StockDetailPageListener implements ViewPager.OnPageChangeListener {

    public final StockDetailContainerActivity activity;

    public StockDetailPageListener(StockDetailContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any scroll-state change, including returning to idle, sets the chart config flag to
        // true.
        ChartConfig.enabled = true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.index = position;
        if (activity.adapter != null) {
            activity.adapter.notifyPageChanged(position);
            // Arrows follow the bounds; with 3 pages, index 0 gives (false, true) and index 2
            // gives (true, false).
            activity.detailHelper.setArrowVisibility(activity.index > 0, activity.index < activity.adapter.getCount() - 1);
        }
        // A fresh tracker reports each page selection, tagged with vertical screen orientation.
        ClickTracker tracker = new ClickTracker();
        tracker.putExtra("screendire", "v");
        tracker.reportClick("stock_detail", "jdgp_stockdetail_switch");
    }
}
