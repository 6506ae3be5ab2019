/*
 * RxJava error handler shared by the coupon detail requests. It casts the item to Throwable and
 * logs its message and stack trace at error level under the model's tag.
 */
package app.vu.coupondetail;

import android.util.Log;

import com.jd.jt2.app.vu.coupondetail.CouponDetailModel;

import app.util.ApiClient;

import io.reactivex.rxjava3.functions.Consumer;

public final class CouponDetailErrorConsumer implements Consumer
{
    public final CouponDetailModel model;
    
    @Override
    public final void accept(final Object o) {
        final CouponDetailModel model = this.model;
        final Throwable t = (Throwable)o;
        final String tag = model.tag;
        final String tag2 = ApiClient.TAG;
        Log.e(tag, t.getMessage(), t);
    }
    
    public CouponDetailErrorConsumer(final CouponDetailModel model) {
        this.model = model;
    }
}
