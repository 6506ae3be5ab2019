/*
 * Ad item: an image URL plus jump info kept as an untyped Gson JsonElement.
 */
package com.jd.jr.stock.core.bean;

import com.google.gson.JsonElement;

public class AdItemBean {
    public String imageUrl;
    public JsonElement jumpInfo;
}
