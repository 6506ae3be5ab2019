package app.coupon;

/**
 * Advances pageNum before requesting, so the result is handled as that page, 10 items each.
 */
public final class LoadMoreListener implements c.p.a.a.m.b {
    public final CouponListView view;
    @Override
    public final void a(c.p.a.a.g.i_2 refreshLayout) {
        CouponListView $this$run = this.view;
        ((c.p.a.a.c_2) refreshLayout).h(5000);
        int pageNum = ++$this$run.pageNum;
        $this$run.presenter.requestCoupons(pageNum,10);
    }

    public LoadMoreListener(CouponListView view) {
        this.view = view;
    }
}
