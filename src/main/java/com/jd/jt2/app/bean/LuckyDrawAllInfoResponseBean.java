/*
 * Combines a whole lucky-draw payload in one response object: one activity record, lists of
 * coupons, lottery counts and rules, and the current user's record. Each accessor only stores or
 * returns its field, with no checks. Any list that was never set stays null, so callers must guard
 * before iterating it.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class LuckyDrawAllInfoResponseBean extends BaseResponseBean {

    private LuckyDrawBean activityInfo;
    private List<LuckyDrawCouponBean> couponInfo;
    private List<LotteryNumBean> lotteryNum;
    private List<LuckyDrawRuleListBean> ruleList;
    private LuckyDrawUserInfoBean userInfo;

    public LuckyDrawBean getActivityInfo() {
        return activityInfo;
    }

    public List<LuckyDrawCouponBean> getCouponInfo() {
        return couponInfo;
    }

    public List<LotteryNumBean> getLotteryNum() {
        return lotteryNum;
    }

    public List<LuckyDrawRuleListBean> getRuleList() {
        return ruleList;
    }

    public LuckyDrawUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setActivityInfo(LuckyDrawBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setCouponInfo(List<LuckyDrawCouponBean> couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setLotteryNum(List<LotteryNumBean> lotteryNum) {
        this.lotteryNum = lotteryNum;
    }

    public void setRuleList(List<LuckyDrawRuleListBean> ruleList) {
        this.ruleList = ruleList;
    }

    public void setUserInfo(LuckyDrawUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
