/*
 * Pairs a text with an int image resource id in public fields.
 */
package com.jd.jt2.app.bean;

public class InterestBannerBean {
    public String content ;
    public int imageResourceId ;
}
