/*
 * Gson target for page tracking: an event id and a raw params string.
 */
package com.jd.jr.stock.core.webview.bean;

public class JsTrackH5CustomKVBean {
    public String params;
    public String event_id;
}
