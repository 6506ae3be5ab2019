/*
 * Holds configuration values in public String fields without accessors; even the switch, ratio and
 * theme values are Strings that callers must parse.
 */
package com.jd.jt2.app.bean;

public class SysConfigBodyBean {
    public String apiUrl;
    public String gateWay;
    public String gateWayChat;
    public String ifis;
    public String jt2;
    public String dzbUrl;
    public String readCntSwitch;
    public String readRatio;
    public String liveUnRegisterSwitch;
    public String env;
    public String isRedTheme;
}
