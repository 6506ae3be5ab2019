/*
 * Segment sent with a post: text, type, name, data and data type, plus from and to bounds, the
 * only fields with setters.
 */
package com.jd.jr.stock.core.community.bean.topic;

public class Target {
    public String text;
    public String type;
    public String name;
    public String data;
    public String dataType;
    public String from;
    public String to;

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
