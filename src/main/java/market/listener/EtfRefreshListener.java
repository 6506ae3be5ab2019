/*
 * On swipe-to-refresh, rewinds the ETF list paging to the first page and reloads it.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfListActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新：从第一页重新加载ETF列表
 */
public class EtfRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final USMarketEtfListActivity activity;

    public EtfRefreshListener(USMarketEtfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The reset comes before the load so the request asks for page 1.
        activity.recyclerView.setPageNum(1);
        activity.loadEtfList(false, false);
    }
}
