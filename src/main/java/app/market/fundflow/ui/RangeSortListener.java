/*
 * Reacts to a sort change on the range column header of a FundFlowFragment. It clears the income
 * header's sort mark, sets sort type 2 on the fragment, then hands the new order to the fragment's
 * static onSortOrderChanged.
 */
package app.market.fundflow.ui;

import android.view.View;

import com.jd.jr.stock.market.R;
import com.weldezo.sk.widget.stocksortview.StockSortView;

public final class RangeSortListener implements StockSortView.OnSortTypeChangeListener {
    public final FundFlowFragment fragment;

    public RangeSortListener(FundFlowFragment fundFlowFragment) {
        this.fragment = fundFlowFragment;
    }

    @Override
    public void onSortTypeChanged(int sortOrder) {
        // The income header's sort view is reset, so only the tapped header shows a sort.
        View cachedView = this.fragment.requireView().findViewById(R.id.fund_flow_head_bar);
        ((StockSortView) cachedView.findViewById(R.id.con_fund_flow_head_income)).reset();
        // Set before the call, so sortType already names the range column when onSortOrderChanged
        // runs with the new order.
        this.fragment.sortType = 2;
        FundFlowFragment.onSortOrderChanged(this.fragment, sortOrder);
    }
}
