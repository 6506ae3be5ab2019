/*
 * Span whose from and to bounds are held as strings and read through getters.
 */
package com.jd.jr.stock.core.community.bean.topic;

public class Range {
    public String from;
    public String to;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
