/*
 * Gson target for jsReport; the bridge passes its two strings to the listener separately.
 */
package com.jd.jr.stock.frame.bean;

public class JsCallReportBean {
    public String srctype;
    public String srcid;
}
