/*
 * Plain data holder; jumpInfo stays an unparsed Gson JsonElement, so any JSON value there is
 * accepted.
 */
package com.jd.jr.stock.template.bean;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * 导航图标：标题、图标地址（取第一个）、点击跳转信息
 */
public class NavigationItemBean {
    public String title;
    public List<String> iconUrl;
    public JsonElement jumpInfo;
}
