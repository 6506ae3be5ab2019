/*
 * Receives the sort popup's result: a chosen sort becomes the fragment's selected sort, retitles
 * the change column, reloads the list from page one and reports a click. Dismissal restores the
 * down arrow.
 */
package app.fund.rank.ui;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.NewFundSortBean;

import app.track.ClickTracker;
import app.market.quotes.ui.fund.head.NewFundFilterPopup;

/**
 * 基金排序选择的监听器
 */
public class FundSortSelectListener implements NewFundFilterPopup.NewFundSortListener {

    public final FundListFragment fragment;

    public FundSortSelectListener(FundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortSelected(NewFundSortBean sort) {
        // Set before loadFundList, which reads selectedSort.id for the request.
        fragment.selectedSort = sort;
        fragment.rightTitle.setText(sort.title + "涨跌幅");
        fragment.loadFundList(false);
        ClickTracker ck = new ClickTracker();
        ck.setMatId("", fragment.selectedSort.title);
        ck.reportClick("fund_market", "jdgp_market_fund_fundmallswitchror");
    }

    @Override
    public void onDismiss() {
        fragment.rightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.fund_arrow_down, 0);
        fragment.rightTitle.setCompoundDrawablePadding(10);
    }
}
