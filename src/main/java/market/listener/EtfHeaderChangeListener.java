/*
 * Applies a header sort choice to the ETF list activity and reloads the list.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfListActivity;
import com.jd.jr.stock.market.quotes.ui.view.ChangeTopHeaderView;

/**
 * 导航头部点击事件监听器：Etf列表的按照不同排序进行显示
 */
public class EtfHeaderChangeListener implements ChangeTopHeaderView.OrderItemClickListener {

    public final USMarketEtfListActivity activity;

    public EtfHeaderChangeListener(USMarketEtfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderItemClick(int orderType, int defaultIndex) {
        // The order type and index are stored on the activity and adapter before loadEtfList, so
        // the request and the rows use the new sort; resetState runs after the load call.
        activity.orderType = orderType;
        activity.currentIndex = defaultIndex;
        activity.adapter.sortState = orderType;
        activity.loadEtfList(false, false);
        activity.resetState();
    }
}
