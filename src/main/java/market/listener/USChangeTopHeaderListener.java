package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.USMarketChangeTopListActivity;
import com.jd.jr.stock.market.quotes.ui.view.ChangeTopHeaderView;

import app.track.ClickTracker;

/**
 * Handles clicks on the header's order items. i picks the column and i1 the direction.
 */
public class USChangeTopHeaderListener implements ChangeTopHeaderView.OrderItemClickListener {

    public final USMarketChangeTopListActivity activity;

    public USChangeTopHeaderListener(USMarketChangeTopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderItemClick(int sortState, int titleMode) {
        // The adapter's sortState gets the same value, so the highlighted column matches the
        // requested one.
        activity.sortColumn = sortState;
        activity.sortDirection = titleMode;

        activity.adapter.sortState = sortState;

        activity.loadPage(false, false);

        // Tracking depends on sortState alone. 1 reports asc and 2 reports desc under the price click id.
        // 3 reports asc and 4 reports desc under the range click id. Any other value reports empty
        // id and order.
        String clickId = "jdgp_market_uslist_rangeclick";
        String orderType = "desc";
        if (1 == sortState) {
            orderType = "asc";
            clickId = "jdgp_market_uslist_priceslick";
        } else if (2 == sortState) {
            orderType = "desc";
            clickId = "jdgp_market_uslist_priceslick";
        } else if (3 == sortState) {
            orderType = "asc";
        } else if (4 == sortState) {
            orderType = "desc";
        } else {
            clickId = "";
            orderType = "";
        }
        ClickTracker clickTracker = new ClickTracker();
        clickTracker.setMatId("排行榜", activity.marketName);
        clickTracker.putExtra("order", orderType);
        clickTracker.reportClick("gousranklist", clickId);
    }
}
