/*
 * Holds one coupon record as Strings and longs with plain getters and setters. It implements
 * Serializable, and every field is a String or a long, both of which serialize. toString lists
 * every field in declaration order, quoting the String values and leaving the longs bare.
 * CouponResponseBean carries a List of these.
 */
package com.jd.jt2.app.bean;

import java.io.Serializable;

/**
 * 优惠券Bean
 */
public class CouponBean implements Serializable {

    // 优惠券名称
    private String couponName;

    // 优惠券图标
    private String iconUrl;

    //宣传海报URL地址
    private String posterUrl;

    // 兑换码兑换截止日期;
    private long redemptionDeadlineDt;

    // 类型
    private String type;


    /**
     * couponId through memo are plain values. The long times among them, usedDttm, createdTime and
     * businessDt, read 0 when unset, which looks the same as a real zero.
     */
    private String couponId;
    private String userId;
    private String account;
    private String shippingAddress;
    private String telephone;
    private String nickname;
    /**
     * couponType and type are separate String fields, and nothing here links them.
     */
    private String couponType;
    private long usedDttm;
    private String channel;
    private long createdTime;
    private long businessDt;
    private String memo;

    //兑换码
    private String exchangeCode;


    /**
     * Getters return fields as stored: null for unset Strings and 0 for unset longs.
     */
    public String getAccount() {
        return account;
    }

    public long getBusinessDt() {
        return businessDt;
    }

    public String getChannel() {
        return channel;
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

    public long getCreatedTime() {
        return createdTime;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMemo() {
        return memo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public long getRedemptionDeadlineDt() {
        return redemptionDeadlineDt;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getType() {
        return type;
    }

    public long getUsedDttm() {
        return usedDttm;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters assign directly without checks, so null or empty Strings are kept as given.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setBusinessDt(long businessDt) {
        this.businessDt = businessDt;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setRedemptionDeadlineDt(long redemptionDeadlineDt) {
        this.redemptionDeadlineDt = redemptionDeadlineDt;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsedDttm(long usedDttm) {
        this.usedDttm = usedDttm;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // A single StringBuilder collects every part in place instead of concatenating many
        // temporary Strings.
        StringBuilder sb;
        sb = new StringBuilder("CouponBean{couponName='");
        // A null String field is appended as the text null, still inside quotes, for example
        // couponName='null'. A null and the literal word therefore print alike.
        sb.append(couponName).append('\'').append(", iconUrl='");
        sb.append(iconUrl).append('\'').append(", posterUrl='");
        sb.append(posterUrl).append('\'').append(", redemptionDeadlineDt=");
        // Long fields are appended without quotes, for example redemptionDeadlineDt=0 when never
        // set.
        sb.append(redemptionDeadlineDt);
        sb.append(", type='");
        sb.append(type).append('\'').append(", couponId='");
        sb.append(couponId).append('\'').append(", userId='");
        sb.append(userId).append('\'').append(", account='");
        sb.append(account).append('\'').append(", shippingAddress='");
        sb.append(shippingAddress).append('\'').append(", telephone='");
        sb.append(telephone).append('\'').append(", nickname='");
        sb.append(nickname).append('\'').append(", couponType='");
        sb.append(couponType).append('\'').append(", usedDttm=");
        sb.append(usedDttm);
        sb.append(", channel='");
        sb.append(channel).append('\'').append(", createdTime=");
        sb.append(createdTime);
        sb.append(", businessDt=");
        sb.append(businessDt);
        sb.append(", memo='");
        sb.append(memo).append('\'').append(", exchangeCode='");
        sb.append(exchangeCode).append('\'');
        // The closing brace finishes the form CouponBean{couponName='...', ...,
        // exchangeCode='...'}, with exchangeCode last, as in the field order.
        sb.append('}');
        return sb.toString();
    }
}
