/*
 * Presenter that sends prize-draw requests and stores the coupon list for the lucky-draw screen.
 * drawPrize builds a request and runs it on the io scheduler. The typed response goes to
 * CouponConsumer and errors go to the model's errorConsumer.
 */
package app.luckydraw;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.LuckyDrawCouponBean;
import com.jd.jt2.app.bean.LuckyDrawCouponResponseBean;
import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class LuckyDrawPresenter extends BasePresenter<LuckyDrawView, LuckyDrawModel> {
    /**
     * Filled by AllInfoTask from the all-info response and searched by PosterUrlTask by coupon id.
     */
    public List<LuckyDrawCouponBean> couponList;

    public void drawPrize(int prizePoolType, String activityId, String userId) {
        LuckyDrawModel luckyDrawModel = this.model;
        // Without a model no request is built or sent.
        if (luckyDrawModel != null) {
            Class<LuckyDrawCouponResponseBean> responseClass = LuckyDrawCouponResponseBean.class;
            // The request is built from the draw URL with userId, and StringHelper.addParams adds
            // prizePoolType and activityId to it.
            NetModel.RequestModel requestModel = StringHelper.addParams(prizePoolType,
                    new NetModel.RequestModel().url(ApiUrls.DRAW_PRIZE_URL).addParam("userId", userId), "prizePoolType",
                    "activityId", activityId);
            // prizePoolType is also given to CouponConsumer, so a response without data can report
            // which pool it came from.
            StringHelper.queryWithMapper(responseClass, ApiClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CouponConsumer(luckyDrawModel, prizePoolType), luckyDrawModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
