package com.jd.jr.stock.template.bean;

import java.util.List;

/**
 * Holds two url strings, i11_url and i31_url, a list of urls in i51_urls, four text strings and an
 * id. Each field has a getter that returns it unchanged.
 */
public class ElementNiuRenCardItemBean {
    public String i11_url;
    public String t21_text;
    public String t22_text;
    public String i31_url;
    public String t32_text;
    public String t41_text;
    /**
     * The only list field; when unset it stays null rather than empty, so callers check for null
     * before iterating.
     */
    public List<String> i51_urls;
    public String id;

    public String getI11_url() {
        return i11_url;
    }

    public String getT21_text() {
        return t21_text;
    }

    public String getT22_text() {
        return t22_text;
    }

    public String getI31_url() {
        return i31_url;
    }

    public String getT32_text() {
        return t32_text;
    }

    public String getT41_text() {
        return t41_text;
    }

    public List<String> getI51_urls() {
        return i51_urls;
    }

    public String getId() {
        return id;
    }
}
