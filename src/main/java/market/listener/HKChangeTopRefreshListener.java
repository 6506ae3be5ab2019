package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.HKMarketChangeTopActivity;
import j.r.a.d.h_2;

public class HKChangeTopRefreshListener implements h_2 {

    public final HKMarketChangeTopActivity activity;

    public HKChangeTopRefreshListener(HKMarketChangeTopActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes false, where sort clicks pass true. The page number is not reset here.
     */
    @Override
    public void a() {
        activity.loadData(false);
    }
}
