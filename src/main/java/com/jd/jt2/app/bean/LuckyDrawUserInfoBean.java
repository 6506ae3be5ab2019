/*
 * Holds the current user's lucky-draw record: a user id, a long creation time and an int
 * invitation count that reads 0 when unset. The accessors only store and return these values.
 */
package com.jd.jt2.app.bean;

public class LuckyDrawUserInfoBean {

    private long createdTime;
    private int invitationNum;
    private String userId;

    public long getCreatedTime() {
        return createdTime;
    }

    public int getInvitationNum() {
        return invitationNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setInvitationNum(int invitationNum) {
        this.invitationNum = invitationNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
