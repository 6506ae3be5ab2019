/*
 * Integer event-type codes for tracking: click-style events take 5 to 10, page views take 700
 * upward, with separate page-view codes for H5 and RN pages.
 */
package com.jd.jr.autodata.qidian;

/**
 * 埋点事件类型：点击类 5 起，页面浏览 700 起（701 为离开页面）
 */
public class Contants {
    public static final int EVENT_TYPE_ONCLICK = 5;
    public static final int EVENT_TYPE_ITEM_CLICK = 6;
    public static final int EVENT_TYPE_LONG_CLICK = 7;
    public static final int EVENT_TYPE_ITEM_LONG_CLICK = 8;
    public static final int EVENT_TYPE_ITEM_SELECTED = 9;
    public static final int EVENT_TYPE_ITEM_NOSELECTED = 10;
    public static final int EVENT_TYPE_PV = 700;
    public static final int EVENT_TYPE_PV_H5 = 702;
    public static final int EVENT_TYPE_PV_RN = 703;
}
