/*
 * Handles pull-down refresh on the topic list by resetting it to page 1 and reloading 10 items.
 */
package app.topiclist;

final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    private final TopicListLayout layout;

    RefreshListener(TopicListLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        // Resetting pageNum makes setLoadData replace the adapter's list instead of appending to
        // it.
        layout.pageNum = 1;
        layout.presenter.loadTopicList(1, 10);
    }
}
