package app.coupon;

/**
 * Resets to page 1, so the result replaces the list instead of appending.
 */
public final class RefreshListener implements c.p.a.a.m.c_2 {
    public final CouponListView view;

    @Override
    public final void a(c.p.a.a.g.i_2 refreshLayout) {
        CouponListView $this$run = this.view;
        c.p.a.a.c_2 $this$resetDelay = (c.p.a.a.c_2) refreshLayout;
        $this$resetDelay.q(5000);
        $this$run.pageNum = 1;
        $this$run.presenter.requestCoupons(1, 10);
    }

    public RefreshListener(CouponListView view) {
        this.view = view;
    }
}
