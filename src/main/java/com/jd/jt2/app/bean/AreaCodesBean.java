/*
 * Holds one area-code entry: a Chinese name, an English name and a dial prefix, each exposed
 * through a plain getter and setter.
 */
package com.jd.jt2.app.bean;

public class AreaCodesBean {
        private String cn;
        private String en;
        private String prefix;

    public String getCn() {
        return cn;
    }

    public String getEn() {
        return en;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
