/*
 * Holds lable, value and name strings, and each getter returns its field unchanged.
 */
package com.jd.jr.stock.market.detail.custom.bean;

public class KeyValueLabelBean {
    public String lable;
    public String value;
    public String name;

    public String getLable() {
        return lable;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
