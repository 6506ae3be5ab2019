/*
 * Handles the load-more gesture by advancing the view's page counter and asking the presenter for
 * that page, ten comments at a time.
 */
package app.comment;

/**
 * load more
 *
 */
public final class CommentLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final CommentView view;

    public CommentLoadMoreListener(CommentView view) {
        this.view = view;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);

        // With no presenter the page counter is left untouched.
        if (view.presenter != null) {
            String infoId = view.infoId;
            // Incremented before the request; if it fails, CommentErrorConsumer steps it back so
            // the next load-more asks for the same page.
            view.pageIndex++;
            int pageIndex = view.pageIndex;
            int pageSize = 10;
            view.presenter.requestComments(infoId, pageIndex, pageSize);
        }
    }
}
