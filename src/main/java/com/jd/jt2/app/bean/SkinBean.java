/*
 * A public-field record of an id, a status, a url, a title, and start and end times held as
 * strings.
 */
package com.jd.jt2.app.bean;

public class SkinBean {
    public int id;
    public int status;
    public String url;
    public String startTime;
    public String endTime;
    public String title;
}
