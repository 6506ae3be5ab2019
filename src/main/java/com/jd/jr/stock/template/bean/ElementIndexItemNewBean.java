/*
 * Five String fields, name, zd, zdf, zxj and uCode, with no getters.
 */
package com.jd.jr.stock.template.bean;

public class ElementIndexItemNewBean {
    public String name;
    public String zd;
    public String zdf;
    public String zxj;
    public String uCode;
}
