/*
 * A public-field record of a stay time, an end time, links, a cover image and flags. Every String
 * field except advertisingId starts as an empty string, so only advertisingId can be null by
 * default, while stayTime and endDttm start at 0.
 */
package com.jd.jt2.app.bean;

public class SplashAdBean {
    public  int stayTime;
    public int endDttm;
    public String advertisingId;
    public String funcCode = "";
    public String coverImgUrl = "";
    public String linkUrl = "";
    public String url = "";
    public String linkType = "";
    public String acticleId = "";
    public String title = "";
    public String isSkip = "";


}
