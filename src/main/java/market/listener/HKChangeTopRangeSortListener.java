/*
 * Handles a tap on the change-range header. It makes range the sort column (sortType 2), clears
 * the price arrows, flips sortOrder between 2 and 1, lights the matching range arrow, resets
 * paging to page 1 and reloads. The new direction is then reported under the range click id.
 */
package market.listener;

import android.view.View;

import app.track.ClickTracker;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.ui.activity.HKMarketChangeTopActivity;

public class HKChangeTopRangeSortListener implements View.OnClickListener {

    public final HKMarketChangeTopActivity activity;

    public HKChangeTopRangeSortListener(HKMarketChangeTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sortType = 2;
        activity.priceDownIcon.setImageResource(R.mipmap.ic_self_arrow_down_normal);
        activity.priceUpIcon.setImageResource(R.mipmap.ic_self_arrow_up_normal);
        // This stays empty when sortOrder is neither 1 nor 2. In that case nothing is reloaded,
        // but the click is still reported with an empty order.
        String clickId = "";
        // toggles between descending (2) and ascending (1)
        switch (activity.sortOrder) {
            case 2:
                // sortOrder is shared with the price header. After price sorts descending (2), the
                // first tap here therefore sorts range ascending.
                activity.sortOrder = 1;
                activity.changeDownIcon.setImageResource(R.mipmap.ic_self_arrow_down_normal);
                activity.changeUpIcon.setImageResource(R.mipmap.ic_self_arrow_up_pressed);
                // Page 1 is set before loadData so that the reload starts from the first page of
                // the new order.
                activity.recyclerView.setPageNum(1);
                activity.loadData(true);
                clickId = "asc";
                break;
            case 1:
                activity.sortOrder = 2;
                activity.changeDownIcon.setImageResource(R.mipmap.ic_self_arrow_down_pressed);
                activity.changeUpIcon.setImageResource(R.mipmap.ic_self_arrow_up_normal);
                activity.recyclerView.setPageNum(1);
                activity.loadData(true);
                clickId = "desc";
                break;
        }
        ClickTracker clickTracker = new ClickTracker();
        clickTracker.setMatId("排行榜", activity.title);
        clickTracker.putExtra("order", clickId);
        clickTracker.reportClick("hk_rank", "jdgp_market_hklist_rangeclick");
    }
}
