/*
 * Answers a load-more gesture on the news list by advancing the view's page counter and asking the
 * presenter for that page.
 */
package app.message.news;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class NewsLoadMoreCallback implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final NewsView view;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        NewsView view = this.view;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(2000);
        // Pre-increment, so after a refresh has set it to 1, this asks for page 2.
        int page = ++view.pageIndex;
        // 10 items per page, 2 is the news message type
        view.presenter.loadMessages(page, 10, 2);
    }

    public NewsLoadMoreCallback(NewsView view) {
        this.view = view;
    }
}
