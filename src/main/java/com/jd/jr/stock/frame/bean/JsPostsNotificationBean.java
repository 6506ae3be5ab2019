/*
 * Gson target for a page notification: a code and its params kept as a raw JsonObject.
 */
package com.jd.jr.stock.frame.bean;

import com.google.gson.JsonObject;

public class JsPostsNotificationBean {
    public String code;
    public JsonObject params;
}
