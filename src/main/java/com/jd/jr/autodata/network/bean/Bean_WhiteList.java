/*
 * Plain holder for one whitelist filter entry: a name, the content to match and a filter type;
 * only the content can be read through a getter.
 */
package com.jd.jr.autodata.network.bean;

public class Bean_WhiteList {
    public String name;
    public String filterContent;
    public String filterType;

    public String getFilterContent() {
        return filterContent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFilterContent(String filterContent) {
        this.filterContent = filterContent;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }
}
