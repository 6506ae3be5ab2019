package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.USMarketChangeTopListActivity;
import j.r.a.d.h_2;

public class USChangeTopRefreshListener implements h_2 {

    public final USMarketChangeTopListActivity activity;

    public USChangeTopRefreshListener(USMarketChangeTopListActivity activity) {
        this.activity = activity;
    }

    /**
     * Page is reset to 1 before loading. This path passes false where load-more passes true.
     */
    @Override
    public void a() {
        activity.recyclerView.setPageNum(1);
        activity.loadPage(false, false);
    }
}
