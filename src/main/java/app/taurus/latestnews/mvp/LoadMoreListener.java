/*
 * Pull-to-refresh handler for the list screen. It caps the spinner at 5000 ms and reloads from
 * page 1 through requestList.
 */
package app.taurus.latestnews.mvp;

import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final LatestNewsLayout layout;

    @Override // OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        LatestNewsLayout latestNewsLayout = this.layout;
        Objects.requireNonNull(latestNewsLayout);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        // requestList resets pageNum to 1, so a refresh after several load-mores fetches the first
        // page again.
        latestNewsLayout.requestList();
    }

    public LoadMoreListener(LatestNewsLayout latestNewsLayout) {
        this.layout = latestNewsLayout;
    }
}
