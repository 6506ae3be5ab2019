/*
 * Handles pull-to-refresh by resetting the view to page 1 and requesting the first ten comments
 * again.
 */
package app.comment;

/**
 * pull refresh
 *
 */
public final class CommentRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final CommentView view;

    public CommentRefreshListener(CommentView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);

        // Page 1 makes setListData replace the list instead of appending to it.
        view.pageIndex = 1;
        view.presenter.requestComments(view.infoId, view.pageIndex, 10);
    }
}
