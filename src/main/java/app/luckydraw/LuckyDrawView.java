/*
 * Callbacks the lucky-draw tasks call on the screen. They fill activity, coupon, rule, user and
 * count data, update a drawn coupon, show a result flag and hide the loading state.
 */
package app.luckydraw;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.LotteryNumBean;
import com.jd.jt2.app.bean.LuckyDrawBean;
import com.jd.jt2.app.bean.LuckyDrawCouponBean;
import com.jd.jt2.app.bean.LuckyDrawRuleListBean;
import com.jd.jt2.app.bean.LuckyDrawUserInfoBean;

import java.util.List;

public interface LuckyDrawView extends BaseView {
    void hideLoading();

    /**
     * position receives the prize pool type that was passed to drawPrize.
     */
    void showCouponError(int position);

    void updateCoupon(LuckyDrawCouponBean coupon);

    void setActivityInfo(LuckyDrawBean activityInfo);

    void setCouponInfo(List<LuckyDrawCouponBean> list);

    void setLotteryCount(List<LotteryNumBean> list);

    void setRuleList(List<LuckyDrawRuleListBean> list);

    void setUserBean(LuckyDrawUserInfoBean userInfo);

    /**
     * Called by SetResultTask with the Boolean found under "result" in a map response.
     */
    void showResult(boolean result);
}
