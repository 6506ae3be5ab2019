/*
 * Feeds an expert-ranking response into the activity's adapter, with isFirst telling the first
 * page from later ones. onComplete ends the activity's pull-to-refresh spinner.
 */
package app.stock.base.modules.market.quotes.ui.listener;

import com.jd.jr.stock.market.quotes.bean.JdExpertDataBean;
import com.jd.jr.stock.market.quotes.ui.activity.JDFundExpertActtivity;

import jhttp.callback.HttpCallback;

/**
 * Puts a page of the expert ranking into the list: the first page replaces it, later pages are
 * appended.
 */
public class FundExpertDataCallback implements HttpCallback<JdExpertDataBean> {
    public final JDFundExpertActtivity activity;
    public final boolean isFirst;

    public FundExpertDataCallback(JDFundExpertActtivity activity, boolean isFirst) {
        this.activity = activity;
        this.isFirst = isFirst;
    }

    @Override
    public void onSuccess(JdExpertDataBean data) {
        if (isFirst) {
            activity.adapter.refresh(data.data);
        } else {
            activity.adapter.appendToList(data.data);
        }
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        // Only a failed first page shows the empty view. A failed later page leaves the rows
        // already shown.
        if (isFirst) {
            activity.adapter.notifyEmpty();
        }
    }

    @Override
    public void onComplete() {
        activity.refreshLayout.setRefreshing(false);
    }
}
