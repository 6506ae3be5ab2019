/*
 * Reloads the coupon list from the start. The refresh spinner gets a 5 second delayed finish, the
 * page counter is reset to 1, and page 1 of 10 items is requested, so its data will replace the
 * adapter's rows.
 */
package app.coupon;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final CouponListView view;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        CouponListView view = this.view;
        com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout;
        smartRefreshLayout.finishRefresh(5000);
        view.pageNum = 1;
        view.presenter.requestCoupons(1, 10);
    }

    public RefreshListener(CouponListView view) {
        this.view = view;
    }
}
