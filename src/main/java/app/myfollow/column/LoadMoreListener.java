/*
 * Load-more handler for FollowColumnFragment: it caps the load-more animation, then advances
 * pageNum and requests that page.
 */
package app.myfollow.column;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final FollowColumnFragment view;

    public LoadMoreListener(FollowColumnFragment view) {
        this.view = view;
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        onLoadMore(view, layout);
    }


    private void onLoadMore(FollowColumnFragment view, RefreshLayout layout) {
        // The animation is capped at 5000 ms; handleMessage ends it sooner when the page arrives.
        int delay = 5000;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout).finishLoadMore(delay);
        if (view.presenter != null) {
            // Example: after page 1 is shown, pageNum becomes 2 and requestData sends pageNum=2
            // with pageSize=10.
            view.pageNum++;
            view.requestData();
        }
    }
}
