/*
 * Handles pull-up load-more on the topic list. It advances the layout's shared page counter and
 * asks the presenter for that page, 10 items at a time.
 */
package app.topiclist;

final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    private final TopicListLayout layout;

    LoadMoreListener(TopicListLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
        // The counter is stored before the request, so setLoadData sees a page above 1 and
        // appends.
        int pageNum = ++layout.pageNum;
        layout.presenter.loadTopicList(pageNum, 10);
    }
}
