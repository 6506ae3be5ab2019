/*
 * Holds one i21_url string, seven text strings from t11_text to t52_text, and an id. Each field
 * has a getter that returns it unchanged.
 */
package com.jd.jr.stock.template.bean;

public class ElementStrategyItemBean {
    public String t11_text;
    public String i21_url;
    public String t22_text;
    public String t31_text;
    public String t32_text;
    public String t41_text;
    public String t51_text;
    public String t52_text;
    /**
     * Kept as a String; because the fields are public and the getters plain, reading either one
     * gives the same value.
     */
    public String id;

    public String getT11_text() {
        return t11_text;
    }

    public String getI21_url() {
        return i21_url;
    }

    public String getT22_text() {
        return t22_text;
    }

    public String getT31_text() {
        return t31_text;
    }

    public String getT32_text() {
        return t32_text;
    }

    public String getT41_text() {
        return t41_text;
    }

    public String getT51_text() {
        return t51_text;
    }

    public String getT52_text() {
        return t52_text;
    }

    public String getId() {
        return id;
    }
}
