/*
 * Swipe-to-refresh callback that reloads UsEtfListFragment from page one without a loading
 * indicator, replacing the adapter's current list.
 */
package app.fund.rank.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public class EtfRefreshListener implements OnRefreshListener {
    private final UsEtfListFragment presenter;

    public EtfRefreshListener(UsEtfListFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh() {
        presenter.loadEtfList(false, false);
    }
}
