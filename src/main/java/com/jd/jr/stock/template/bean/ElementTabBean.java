/*
 * jumpInfo is a generic JsonElement, so it can hold an object, an array, a primitive or a JSON
 * null.
 */
package com.jd.jr.stock.template.bean;

import com.google.gson.JsonElement;

/**
 * 排行榜页签按钮：标题，榜单参数（板块类型、榜单类型、排序列），类型 9、10 用跳转信息
 */
public class ElementTabBean {
    public String title;
    public String plateType;
    public String type;
    public String column;
    public JsonElement jumpInfo;
}
