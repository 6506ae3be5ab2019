/*
 * Holds one i11_url and seven text strings, each with a getter. t31_text and t31Text are separate
 * fields with separate getters, so they can hold different values, and a caller must pick the one
 * it means.
 */
package com.jd.jr.stock.template.bean;

public class HotSubjectItemBean {
    public String t12_text;
    public String t13_text;
    public String t2_text;
    public String t31_text;
    public String t32_text;
    public String t33_text;
    public String t31Text;
    public String i11_url;

    public String getT12_text() {
        return t12_text;
    }

    public String getT13_text() {
        return t13_text;
    }

    public String getT2_text() {
        return t2_text;
    }

    public String getT31_text() {
        return t31_text;
    }

    public String getT32_text() {
        return t32_text;
    }

    public String getT33_text() {
        return t33_text;
    }

    public String getT31Text() {
        return t31Text;
    }

    public String getI11_url() {
        return i11_url;
    }
}
