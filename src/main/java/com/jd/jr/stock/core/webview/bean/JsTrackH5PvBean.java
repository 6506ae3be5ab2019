/*
 * Gson target for a page-view tracking call, carrying only its event id.
 */
package com.jd.jr.stock.core.webview.bean;

public class JsTrackH5PvBean {
    public String event_id;
}
