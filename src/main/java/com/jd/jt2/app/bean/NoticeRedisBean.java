/*
 * Mutable holder for one notice: image, title, text, id, a read flag and an update time, with
 * plain getters and setters.
 */
package com.jd.jt2.app.bean;

public class NoticeRedisBean {

    private String imgUrl;
    /**
     * isRead is a String, not a boolean, so callers compare text and must allow for null.
     */
    private String isRead;
    private String msgConnect;
    private String noticeId;
    private String title;
    /**
     * updateTime is an int, so it defaults to 0 when unset and cannot hold values beyond the int
     * range.
     */
    private int updateTime;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getMsgConnect() {
        return msgConnect;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setMsgConnect(String msgConnect) {
        this.msgConnect = msgConnect;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }
}
