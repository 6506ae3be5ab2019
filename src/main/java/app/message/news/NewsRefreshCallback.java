package app.message.news;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class NewsRefreshCallback implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final NewsView view;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        NewsView view = this.view;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(2000);
        // Back to page 1: its reply replaces the list, and the next load-more asks for page 2.
        view.pageIndex = 1;
        // 10 items per page, 2 is the news message type
        view.presenter.loadMessages(1, 10, 2);
    }

    public NewsRefreshCallback(NewsView view) {
        this.view = view;
    }
}
