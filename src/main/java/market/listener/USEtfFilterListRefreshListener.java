package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfFilterListActivity;
import j.r.a.d.h_2;

/**
 * Pull-to-refresh resets to page 1 and passes false for both flags, unlike load-more.
 */
public class USEtfFilterListRefreshListener implements h_2 {

    public final USMarketEtfFilterListActivity activity;

    public USEtfFilterListRefreshListener(USMarketEtfFilterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.recyclerView.setPageNum(1);
        activity.loadData(false, false);
    }
}
