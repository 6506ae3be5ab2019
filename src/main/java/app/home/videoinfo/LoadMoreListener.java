package app.home.videoinfo;

public final class LoadMoreListener implements c.p.a.a.m.b {
    public final VideoInfoFunctionView view;

    @Override
    public final void a(c.p.a.a.g.i_2 newState) {
        VideoInfoFunctionView refreshLayout = this.view;
        ((c.p.a.a.c_2) newState).h(5000);
        InfoPresenter presenter = refreshLayout.presenter;
        // pageNum advances before the request, so showList sees the new page. Without a presenter
        // the page stays unchanged.
        if (presenter != null) {
            refreshLayout.pageNum = refreshLayout.pageNum + 1;
            presenter.fetchInfo(refreshLayout.funcCode, refreshLayout.timeStamp, refreshLayout.topInfoIds, refreshLayout.pageNum, 10);
        }
    }

    public LoadMoreListener(VideoInfoFunctionView view) {
        this.view = view;
    }
}
