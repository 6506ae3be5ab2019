/*
 * Loads the next page on pull-up: it advances the view's shared pageNum, then requests that page,
 * ten items, for the same orgCode.
 */
package app.liveplayback;

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public final LivePlayBackView view;

    public LoadMoreListener(LivePlayBackView view) {
        this.view = view;
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHandle = (com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout;
        // Ends the load-more animation after 5000 ms if setListData has not already ended it.
        refreshHandle.finishLoadMore(5000);
        view.pageNum++;
        view.presenter.requestPage(view.pageNum, 10, view.orgCode);
    }
}
