/*
 * Bridges the swipe-to-refresh gesture on the equity shareholders screen to
 * EquityShareholdersActivity.loadData, passing false, whereas the empty-list reload path passes
 * true.
 */
package detail.callback;

import com.jd.jr.stock.market.detail.brief.ui.activity.EquityShareholdersActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class EquityShareholdersDisable implements OnRefreshListener {

    public final EquityShareholdersActivity activity;

    public EquityShareholdersDisable(EquityShareholdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadData(false);
    }
}
