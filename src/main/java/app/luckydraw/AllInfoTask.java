/*
 * Copies the fields of an all-info response bean onto the lucky-draw view and caches the coupon
 * list on the presenter. The view is read through model.presenter only when run() executes, so
 * nothing happens if the view is null at that moment.
 */
package app.luckydraw;

import app.common.task.Action;
import app.util.LoginHelper;

import com.jd.jt2.app.bean.LuckyDrawAllInfoResponseBean;
import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;

public final class AllInfoTask implements Action {
    public final LuckyDrawModel model;
    public final LuckyDrawAllInfoResponseBean bean;

    public AllInfoTask(LuckyDrawModel model, LuckyDrawAllInfoResponseBean luckyDrawAllInfoResponseBean) {
        this.model = model;
        this.bean = luckyDrawAllInfoResponseBean;
    }

    @Override
    public final void run() {
        LuckyDrawAllInfoResponseBean luckyDrawAllInfoResponseBean = this.bean;
        LuckyDrawPresenter presenter = this.model.presenter;
        LuckyDrawView luckyDrawView = presenter.view;
        if (luckyDrawView != null) {
            // Lottery counts and user details are set only for a logged-in user; activity info,
            // coupons and rules are set either way.
            if (LoginHelper.isLoggedIn()) {
                luckyDrawView.setLotteryCount(luckyDrawAllInfoResponseBean.getLotteryNum());
                luckyDrawView.setUserBean(luckyDrawAllInfoResponseBean.getUserInfo());
            }
            luckyDrawView.setActivityInfo(luckyDrawAllInfoResponseBean.getActivityInfo());
            // The coupon list is kept on the presenter because PosterUrlTask later searches it by
            // coupon id to find a poster URL for a drawn coupon.
            presenter.couponList = luckyDrawAllInfoResponseBean.getCouponInfo();
            luckyDrawView.setCouponInfo(presenter.couponList);
            luckyDrawView.setRuleList(luckyDrawAllInfoResponseBean.getRuleList());
        }
    }
}
