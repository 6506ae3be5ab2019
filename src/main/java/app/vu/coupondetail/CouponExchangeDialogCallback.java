/*
 * Confirmation callback for a coupon exchange. onBegin sends the prepared request on the io
 * scheduler, turns the response into a map with StringToMapFunction, and hands it to
 * CouponMapConsumer on the main thread; onEnd does nothing.
 */
package app.vu.coupondetail;

import app.stock.optional.ActionCallback;

import com.jd.jt2.app.vu.coupondetail.CouponDetailModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import app.util.ApiClient;
import app.util.StringToMapFunction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CouponExchangeDialogCallback implements ActionCallback {
    public final CouponDetailView view;
    public final NetModel.RequestModel request;

    public CouponExchangeDialogCallback(CouponDetailView view, NetModel.RequestModel request) {
        this.view = view;
        this.request = request;
    }

    @Override
    public void onBegin() {
        // Nothing is sent if the presenter has no model.
        BaseModel baseModel = view.presenter.model;
        if (baseModel != null) {
            CouponDetailModel model = (CouponDetailModel) baseModel;
            // The response is converted to a map and handled by CouponMapConsumer, whose success
            // shows the toast and closes the screen. Failures go to the model's shared errorConsumer.
            ApiClient.INSTANCE.requestWith(request, StringToMapFunction.instance, null)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new CouponMapConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }

    @Override
    public void onEnd() {
    }
}
