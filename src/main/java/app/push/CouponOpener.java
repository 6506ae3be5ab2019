/*
 * Rx consumer that turns a JSON object into a coupon bean and opens the matching detail screen.
 * accept reads the "info" string and parses it into a CouponBean. It then starts either
 * CouponDetailActivity or LotteryPrizeDetailActivity in a new task, using the context given to the
 * constructor.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.activities.CouponDetailActivity;
import com.jd.jt2.app.activities.LotteryPrizeDetailActivity;
import com.jd.jt2.app.bean.CouponBean;

import io.reactivex.rxjava3.functions.Consumer;

// 根据优惠劵类型打开优惠劵详情或奖品详情
public final class CouponOpener implements Consumer {
    public CouponOpener(Context context) {
        appContext = context;
    }
    /**
     * The argument must be a fastjson JSONObject, or the cast throws. When "info" is missing or
     * doesn't parse and the bean comes back null, nothing opens.
     */
    public final void accept(final Object extrasObj) {
        JSONObject extras = (JSONObject)extrasObj;
        Context context = appContext;
        String couponStr = extras.getString("info");
        CouponBean couponBean = CommonUtils.parseJsonObject(couponStr,CouponBean.class);
        if(couponBean != null) {
            // A couponType of "2" or "3", or a type of "2", opens the prize screen. For example,
            // couponType "1" with type "1" opens coupon detail. The two screens read the bean
            // under different extra keys.
            if (!"2".equals(couponBean.getCouponType()) && !"2".equals(couponBean.getType()) && !"3".equals(couponBean.getCouponType())) {
                String tag = CouponDetailActivity.TAG;
                Intent intent = new Intent(context, CouponDetailActivity.class);
                intent.putExtra("isPop", false);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CouponBean", couponBean);
                intent.putExtras(bundle);
                intent.setAction(Intent.ACTION_MAIN);
                // NEW_TASK lets the start work from a non-activity context such as the application
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                String tag = LotteryPrizeDetailActivity.TAG;
                Intent intent = new Intent(context,
                        LotteryPrizeDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CouponListBean", couponBean);
                intent.putExtras(bundle);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

    }

    public final Context appContext;
}
