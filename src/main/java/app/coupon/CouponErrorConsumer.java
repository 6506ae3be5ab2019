/*
 * Error callback for coupon list requests: it casts the received object to a Throwable and logs
 * its message and stack trace under the model's tag, with nothing else done.
 */
package app.coupon;

import android.util.Log;

import com.jd.jt2.app.vu.coupon.CouponListModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class CouponErrorConsumer implements Consumer {
    public final CouponListModel model;

    @Override
    public final void accept(Object object) {
        CouponListModel model = this.model;
        Throwable throwable = (Throwable) object;
        Log.e(model.tag, throwable.getMessage(), throwable);
    }
    public CouponErrorConsumer(CouponListModel model) {
        this.model = model;
    }
}
