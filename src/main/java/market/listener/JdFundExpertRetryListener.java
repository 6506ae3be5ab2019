/*
 * Retries the expert list on a click: paging returns to page 1 and loadExperts runs with loadMore
 * false, as a refresh does, but without touching the refresh spinner.
 */
package market.listener;

import android.view.View;

import com.jd.jr.stock.market.quotes.ui.activity.JDFundExpertActtivity;

public class JdFundExpertRetryListener implements View.OnClickListener {

    public final JDFundExpertActtivity activity;

    public JdFundExpertRetryListener(JDFundExpertActtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recyclerView.setPageNum(1);
        JDFundExpertActtivity.loadExperts(activity, false);
    }
}
