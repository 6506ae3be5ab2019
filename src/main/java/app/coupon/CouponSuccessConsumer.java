/*
 * Success callback for coupon list requests. It passes the response to ApiClient.checkBeanResult
 * together with a CouponDataRunnable that shows the coupons and ReturnErrorLogger2.instance;
 * checkBeanResult decides which of them handles it.
 */
package app.coupon;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.CouponResponseBean;
import com.jd.jt2.app.vu.coupon.CouponListModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class CouponSuccessConsumer implements Consumer {
    public final CouponListModel model;

    @Override
    public final void accept(Object object) {
        CouponListModel model = this.model;
        CouponResponseBean it = (CouponResponseBean) object;
        ApiClient.checkBeanResult(it, new CouponDataRunnable(model, it), ReturnErrorLogger2.instance);
    }
    public CouponSuccessConsumer(CouponListModel model) {
        this.model = model;
    }
}
