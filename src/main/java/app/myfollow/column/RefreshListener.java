/*
 * Pull-to-refresh handler for FollowColumnFragment: it resets pageNum to 1 and reloads, so
 * handleMessage replaces the list instead of appending to it.
 */
package app.myfollow.column;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final FollowColumnFragment view;

    public RefreshListener(FollowColumnFragment view) {
        this.view = view;
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        onRefresh(view, layout);
    }

    private void onRefresh(FollowColumnFragment view, RefreshLayout layout) {
        // The refresh animation is capped at 5000 ms; it ends earlier when handleMessage receives
        // the first page.
        int delay = 5000;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout).finishRefresh(delay);
        if (view.presenter != null) {
            view.pageNum = 1;
            view.requestData();
        }

    }
}
