/*
 * Receives the JSON reply of a coupon lookup and opens a detail screen for the coupon in its info
 * field. Lottery-style coupons go to the prize detail screen, and all others go to the coupon
 * detail screen. Nothing opens when info cannot be parsed into a CouponBean.
 */
package app.ui.adapter;

import app.util.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.activities.CouponDetailActivity;
import com.jd.jt2.app.activities.LotteryPrizeDetailActivity;
import com.jd.jt2.app.bean.CouponBean;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 优惠券信息获取回调
 */
public final class CouponInfoConsumer implements Consumer {
    /**
     * The adapter only supplies the context used to start the next activity.
     */
    public final StockMsgAdapter presenter;

    public CouponInfoConsumer(StockMsgAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object jsonObj) {
        StockMsgAdapter self = presenter;
        JSONObject reply = (JSONObject) jsonObj;
        // The info field is read as a string and parsed into a CouponBean; a null result skips all
        // navigation.
        CouponBean coupon = CommonUtils.parseJsonObject(reply.getString("info"), CouponBean.class);
        if (coupon != null) {
            // A couponType of "2" or "3", or a type of "2", opens the prize detail; for example,
            // couponType "1" with type "5" opens the coupon detail with false as its flag.
            if ("2".equals(coupon.getCouponType()) || "2".equals(coupon.getType()) || "3".equals(coupon.getCouponType())) {
                LotteryPrizeDetailActivity.start(self.context, coupon);
            } else {
                CouponDetailActivity.launchDetail(self.context, coupon, false);
            }
        }
    }
}
