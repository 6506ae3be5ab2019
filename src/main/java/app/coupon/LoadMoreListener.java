/*
 * Loads the next coupon page. The load-more spinner is told to finish within 5 seconds, the view's
 * page counter is incremented first, and that page is requested with 10 items.
 */
package app.coupon;

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final CouponListView view;
    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        CouponListView view = this.view;
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
        int pageNum = ++view.pageNum;
        view.presenter.requestCoupons(pageNum,10);
    }

    public LoadMoreListener(CouponListView view) {
        this.view = view;
    }
}
