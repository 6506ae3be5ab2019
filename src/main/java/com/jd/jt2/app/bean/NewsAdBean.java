/*
 * Public-field ad record. Every string starts empty except advertisingId, which stays null until
 * set.
 */
package com.jd.jt2.app.bean;

public class NewsAdBean {
    public String title = "";
    public String coverImgUrl = "";
    public String linkType = "";
    public String rotationId = "";
    public String acticleId = "";
    public String url = "";
    public String linkUrl = "";
    public String advertisingId;
}
