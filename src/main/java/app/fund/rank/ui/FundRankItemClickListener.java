/*
 * Handles taps on a fund ranking row: it looks up the row's item in the fragment's adapter,
 * records its fund code with the stock tracker, then sends a click report carrying the fund code,
 * the fragment's category name and the row position as text.
 */
package app.fund.rank.ui;

import android.view.View;

import app.stock.track.StockStatTracker;
import app.track.ClickTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.market.quotes.bean.FundRankItemInfo;

public class FundRankItemClickListener implements AbstractRecyclerAdapter.OnItemClickListener{
private final FundRankFragment fragment;

    public FundRankItemClickListener(FundRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        FundRankItemInfo bean = this.fragment.rankAdapter.getItemAtPosition(position);
        // A null item means nothing is tracked or reported.
        if (bean == null) {
            return;
        }
        StockStatTracker.trackStockCode(this.fragment.host, bean.fundCode);
        ClickTracker tracker = new ClickTracker();
        tracker.setSkuId(bean.fundCode);
        tracker.setMatId("", this.fragment.categoryName);
        tracker.setPosId("", "", "" + position);
        tracker.reportClick("fund_top", "jdgp_market_fundrank_fund");
    }
}
