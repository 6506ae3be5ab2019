/*
 * Success handler for the pop-mode coupon list request. The CouponResponseBean goes to
 * ApiClient.checkBeanResult together with ReturnErrorLogger2 and a CouponSelectTask built from the
 * same bean, which picks the coupon to show when run.
 */
package app.vu.coupondetail;

import com.jd.jt2.app.bean.CouponResponseBean;
import com.jd.jt2.app.vu.coupondetail.CouponDetailModel;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import io.reactivex.rxjava3.functions.Consumer;

public final class CouponResponseConsumer implements Consumer
{
    public final CouponDetailModel model;
    
    @Override
    public final void accept(final Object o) {
        final CouponDetailModel model = this.model;
        final CouponResponseBean couponResponseBean = (CouponResponseBean)o;
        ApiClient.checkBeanResult(couponResponseBean, new CouponSelectTask(model, couponResponseBean), ReturnErrorLogger2.instance);
    }
    
    public CouponResponseConsumer(final CouponDetailModel model) {
        this.model = model;
    }
}
