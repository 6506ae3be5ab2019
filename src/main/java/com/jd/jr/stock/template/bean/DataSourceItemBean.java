/*
 * One data source entry: a url, a dataType, a long index and an ext field kept as a Gson
 * JsonObject, so its keys stay a generic tree instead of typed fields.
 */
package com.jd.jr.stock.template.bean;

import com.google.gson.JsonObject;

public class DataSourceItemBean {
    public String url;
    public JsonObject ext;
    public String dataType;
    public long index;

    public String getUrl() {
        return url;
    }

    public JsonObject getExt() {
        return ext;
    }

    public String getDataType() {
        return dataType;
    }

    public long getIndex() {
        return index;
    }
}
