package app.stock.base.modules.market.quotes.ui.listener;

import android.view.View;

import com.jd.jr.stock.market.quotes.ui.activity.JDFundExpertActtivity;

/**
 * The empty view's retry reloads the expert ranking from the first page.
 */
public class FundExpertRetryListener implements View.OnClickListener {
    public final JDFundExpertActtivity activity;

    public FundExpertRetryListener(JDFundExpertActtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JDFundExpertActtivity.loadExperts(activity, true);
    }
}
