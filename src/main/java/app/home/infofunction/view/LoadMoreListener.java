/*
 * Requests the next page when the user pulls up. The indicator is told to finish after 5000 ms,
 * and all paging values come from the layout.
 */
package app.home.infofunction.view;

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public final InfoFunctionLayout view;

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
        HomeInfoFunctionPresenter p = view.presenter;
        if(p != null){
            // Raised before the request so showArticles sees a page above 1 and appends.
            view.pageNum+=1;
            p.loadInfoList(view.funcCode, view.timeStamp, view.topInfoIds, view.pageNum, 10);
        }
    }

    public LoadMoreListener(InfoFunctionLayout view) {
        this.view = view;
    }

}
