/*
 * Describes one coupon that a lucky draw can hand out: its id, name and type, an exchange code,
 * image links, a prize pool code and two long time values. It is the element of the combined
 * response's coupon list and the payload of the single-coupon response. It implements
 * Serializable, and every field is a primitive or a String, so Java serialization can write it
 * whole.
 */
package com.jd.jt2.app.bean;

import java.io.Serializable;

public class LuckyDrawCouponBean implements Serializable {

    private long businessDt;
    private String couponId;
    private String couponName;
    private String couponType;
    private String exchangeCode;
    private String iconUrl;
    private String posterUrl;
    /**
     * An int code with no range check; it has the same name as the rule bean's prizePoolType, but
     * nothing here ties the two together.
     */
    private int prizePoolType;
    private long redemptionDeadlineDt;

    public long getBusinessDt() {
        return businessDt;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public int getPrizePoolType() {
        return prizePoolType;
    }

    public long getRedemptionDeadlineDt() {
        return redemptionDeadlineDt;
    }

    public void setBusinessDt(long businessDt) {
        this.businessDt = businessDt;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setPrizePoolType(int prizePoolType) {
        this.prizePoolType = prizePoolType;
    }

    public void setRedemptionDeadlineDt(long redemptionDeadlineDt) {
        this.redemptionDeadlineDt = redemptionDeadlineDt;
    }
}
