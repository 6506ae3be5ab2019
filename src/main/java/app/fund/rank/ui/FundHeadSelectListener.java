/*
 * Bridges the fund header's events to FundRankFragment. A completed selection reloads the ranking
 * with the left and right ids, and the center id is not used. Sort-tab clicks send a click report
 * for tab indexes 0 and 2 only.
 */
package app.fund.rank.ui;

import app.track.ClickTracker;
import app.util2.AppUtils;

import com.jd.jr.stock.market.quotes.ui.view.FundHeadSelectableView;

public class FundHeadSelectListener implements FundHeadSelectableView.OnSelectedListener{
    private final FundRankFragment fragment;

    public FundHeadSelectListener(FundRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int tabIndex, String leftId, String centerId, String rightId) {
        fragment.loadRankData(leftId, rightId);
    }

    @Override
    public void onSortTabClicked(int index, String s) {
        // Tab clicks are ignored while the app is not in the foreground, so nothing is reported
        // then.
        if (!AppUtils.isAppForeground(fragment.getActivity())) {
            return;
        }
        if (index == 0) {
            // 筛选一
            ClickTracker tracker = new ClickTracker();
            tracker.setMatId("", s);
            tracker.reportClick("fund_top", "jdgp_market_fundrank_type");
        } else if (index == 1) {
            // 筛选二
        } else if (index == 2) {
            // 筛选三
            ClickTracker tracker = new ClickTracker();
            tracker.setMatId("", s);
            tracker.reportClick("fund_top", "jdgp_market_fundrank_switchror");
        }
    }

}
