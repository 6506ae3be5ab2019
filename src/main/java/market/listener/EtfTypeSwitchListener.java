/*
 * When the ETF list switches sort dimension, maps the current order type to its counterpart for
 * that dimension, then reloads.
 */
package market.listener;

import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfListActivity;

import app.market.adapter2.UsStockChangeAdapter;

/**
 * ETF列表：切换排序维度时同步排序类型
 */
public class EtfTypeSwitchListener implements UsStockChangeAdapter.OnSortChangeListener {

    public final USMarketEtfListActivity activity;

    public EtfTypeSwitchListener(USMarketEtfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSortChanged(int sortIndex) {
        activity.currentIndex = sortIndex;
        // Index 1 maps order types 3 to 5 and 4 to 6; any other index maps 5 back to 3 and 6 back
        // to 4. Other order types stay as they are; for example, orderType 3 with index 1 becomes
        // 5.
        if (sortIndex == 1) {
            if (activity.orderType == 3) {
                activity.orderType = 5;
            } else if (activity.orderType == 4) {
                activity.orderType = 6;
            }
        } else {
            if (activity.orderType == 5) {
                activity.orderType = 3;
            } else if (activity.orderType == 6) {
                activity.orderType = 4;
            }
        }

        // The header mode and adapter sort state are updated before the reload.
        activity.headerView.setTitleMode(sortIndex);
        activity.adapter.sortState = activity.orderType;
        activity.loadEtfList(false, false);
    }
}
