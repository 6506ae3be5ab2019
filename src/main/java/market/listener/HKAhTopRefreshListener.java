package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.HKMarketAHTopActivity;
import j.r.a.d.h_2;

/**
 * Each call to a() reloads the list through loadData. No paging state is reset here.
 */
public class HKAhTopRefreshListener implements h_2 {

    public final HKMarketAHTopActivity activity;

    public HKAhTopRefreshListener(HKMarketAHTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadData();
    }
}
