/*
 * Success handler for the exchange response. The map goes to ApiClient.checkMapResult together
 * with CouponUpdateTask, which reports the exchange to the view, and ReturnErrorLogger.
 */
package app.vu.coupondetail;

import com.jd.jt2.app.vu.coupondetail.CouponDetailModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

import app.util.ApiClient;
import app.util.ReturnErrorLogger;

public final class CouponMapConsumer implements Consumer
{
    public final CouponDetailModel model;
    
    @Override
    public final void accept(final Object o) {
        final CouponDetailModel model = this.model;
        final Map map = (Map)o;
        ApiClient.checkMapResult(map, new CouponUpdateTask(model), ReturnErrorLogger.instance);
    }
    
    public CouponMapConsumer(final CouponDetailModel model) {
        this.model = model;
    }
}
