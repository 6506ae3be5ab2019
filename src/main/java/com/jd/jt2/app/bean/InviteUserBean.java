/*
 * Holds invitation details as private fields: poster URL, status, an issue time, an invitation
 * count, and coupon id, name and introduction. Get/set pairs copy each value unchanged.
 */
package com.jd.jt2.app.bean;

public class InviteUserBean {
    private String posterUrl;
    private String status;
    /**
     * A long, and a new instance holds 0 until setIssuerDttm is called.
     */
    private long issuerDttm;
    /**
     * An int count starting at 0, and the setter accepts any value, including negative ones.
     */
    private int invitationNum;
    /**
     * The coupon fields are independent strings, so setting couponId does not change couponName or
     * introduction.
     */
    private String couponId;
    private String couponName;
    private String introduction;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getInvitationNum() {
        return invitationNum;
    }

    public long getIssuerDttm() {
        return issuerDttm;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setInvitationNum(int invitationNum) {
        this.invitationNum = invitationNum;
    }

    public void setIssuerDttm(long issuerDttm) {
        this.issuerDttm = issuerDttm;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
