/*
 * Holds one message record as a plain mutable bean: ten private fields, each with a matching
 * getter and setter, plus a nested Extras holding two URL strings. Nothing is validated or
 * defaulted, so every field starts as null until it is set.
 */
package com.jd.jt2.lib.model;

public class Message {

    /**
     * Integer rather than int, so a missing value reads as null instead of 0; the same holds for
     * msgType and deviceTokenSrc, and unboxing any of them while null throws.
     */
    private Integer appid;
    private String payload;
    private String msgId;
    private String packageName;
    private String title;
    private Integer msgType;
    private String flowId;
    private String echo;
    private Integer deviceTokenSrc;
    /**
     * May be null, so a caller of getExtras().getBannerUrl() needs a null check first.
     */
    private Extras extras;

    public Integer getAppid() {
        return appid;
    }

    public void setAppid(Integer appid) {
        this.appid = appid;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getEcho() {
        return echo;
    }

    public void setEcho(String echo) {
        this.echo = echo;
    }

    public Integer getDeviceTokenSrc() {
        return deviceTokenSrc;
    }

    public void setDeviceTokenSrc(Integer deviceTokenSrc) {
        this.deviceTokenSrc = deviceTokenSrc;
    }

    public Extras getExtras() {
        return extras;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    /**
     * Static, so it can be created on its own and attached later through setExtras.
     */
    public static class Extras {
        private String bannerUrl;
        private String landPageUrl;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getLandPageUrl() {
            return landPageUrl;
        }

        public void setLandPageUrl(String landPageUrl) {
            this.landPageUrl = landPageUrl;
        }
    }

}
