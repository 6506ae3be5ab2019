/*
 * Holds one i11_url string and five text strings, t12_text, t13_text, t14_text, t21_text and
 * t22_text. Each field has a getter that returns it unchanged, and the names are kept exactly as
 * they appear in the fields.
 */
package com.jd.jr.stock.template.bean;

public class ElementHotStockRecommendItemBean {
    public String i11_url;
    public String t12_text;
    public String t13_text;
    public String t14_text;
    public String t21_text;
    public String t22_text;

    public String getI11_url() {
        return i11_url;
    }

    public String getT12_text() {
        return t12_text;
    }

    public String getT13_text() {
        return t13_text;
    }

    public String getT14_text() {
        return t14_text;
    }

    public String getT21_text() {
        return t21_text;
    }

    public String getT22_text() {
        return t22_text;
    }
}
