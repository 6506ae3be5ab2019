/*
 * Sends the coupon list request with pageNum and pageSize to the coupon list endpoint. The mapped
 * CouponResponseBean is subscribed on the IO scheduler. Success goes to CouponSuccessConsumer and
 * errors go to the model's errorConsumer.
 */
package app.coupon;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.util.ApiClient;

import com.jd.jt2.app.bean.CouponResponseBean;
import com.jd.jt2.app.vu.coupon.CouponListModel;
import com.jd.jt2.lib.model.NetModel;

import app.net.StringHelper;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CouponPresenter extends BasePresenter<CouponView, CouponListModel> {

    public void requestCoupons(int pageNum, int pageSize) {
        // With no model nothing is sent, and the spinner stops only through the listeners' 5
        // second delayed finish.
        if (model != null) {
            CouponListModel couponModel = model;
            NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.COUPON_LIST_URL).addParam("pageNum", pageNum)
                    .addParam("pageSize", pageSize);
            StringHelper.queryWithMapper(CouponResponseBean.class, ApiClient.INSTANCE, request, null).subscribeOn(Schedulers.io())
                    .subscribe(new CouponSuccessConsumer(couponModel), couponModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
