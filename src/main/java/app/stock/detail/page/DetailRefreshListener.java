/*
 * Handles pull-to-refresh on the stock detail fragment by signalling every module and then
 * resetting the fragment's refresh state.
 */
package app.stock.detail.page;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import stock.detail.callback.ResultListener;

public class DetailRefreshListener implements OnRefreshListener {

    public final StockDetailFragment fragment;

    public DetailRefreshListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        for (ResultListener listener : fragment.modules) {
            if (listener != null) {
                // Each non-null module receives onResult(0, null) as the refresh signal.
                listener.onResult(0, null);
            }
        }
        // The spinner is stopped at once rather than waiting for the modules, and both loading
        // flags are cleared.
        fragment.refreshLayout.setRefreshing(false);
        fragment.isDataLoading = false;
        fragment.isDataPending = false;
    }
}
