/*
 * Handles a coupon lookup response. It parses the JSON's info field into a CouponBean and opens
 * either the lottery prize detail or the coupon detail screen in the adapter's context.
 */
package app.ui.adapter;

import app.util.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.activities.CouponDetailActivity;
import com.jd.jt2.app.activities.LotteryPrizeDetailActivity;
import com.jd.jt2.app.bean.CouponBean;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class CouponResultConsumer implements Consumer {
     public final SystemInfoAdapter host;

     @Override
     public final void accept(Object object) {
          SystemInfoAdapter adapterHost = this.host;
          JSONObject jsonObject = (JSONObject) object;
          Objects.requireNonNull(adapterHost);
          // When parsing yields null, no screen opens.
          CouponBean coupon = CommonUtils.parseJsonObject(jsonObject.getString("info"), CouponBean.class);
          if (coupon != null) {
               // A couponType of "2" or "3", or a type of "2", opens the prize detail. For
               // example, couponType "1" with type "1" opens the coupon detail with false.
               if (!"2".equals(coupon.getCouponType()) && !"2".equals(coupon.getType()) && !"3".equals(coupon.getCouponType())) {
                    CouponDetailActivity.launchDetail(adapterHost.context, coupon, false);
               } else {
                    LotteryPrizeDetailActivity.start(adapterHost.context, coupon);
               }
          }
     }

     public CouponResultConsumer(SystemInfoAdapter host) {
          this.host = host;
     }
}
