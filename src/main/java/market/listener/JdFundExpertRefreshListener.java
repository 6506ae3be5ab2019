package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.JDFundExpertActtivity;
import j.r.a.d.h_2;

public class JdFundExpertRefreshListener implements h_2 {

    public final JDFundExpertActtivity activity;

    public JdFundExpertRefreshListener(JDFundExpertActtivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // The refresh indicator is cleared right away, not when data arrives. Page 1 with false
        // makes the response replace the list.
        activity.refreshLayout.setRefreshing(false);
        activity.recyclerView.setPageNum(1);
        JDFundExpertActtivity.loadExperts(activity, false);
    }
}
