/*
 * Holds one element group's configuration. It includes data as a raw JsonArray, a list of
 * DataSourceItemBean sources, refresh flags with an interval, action and style objects, an
 * AnchorBean, and page and floor placement fields. data, action, moreAction, style and ext stay
 * Gson tree types, so whoever consumes them interprets their contents. pageId, pageCode,
 * floorTitle, floorPosition, floorId and floorCode have setters, so they can be filled in after
 * the bean is built, while most other fields have getters only.
 */
package com.jd.jr.stock.template.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ElementGroupBean {
    public JsonArray data;
    public List<DataSourceItemBean> dataSource;
    public String egCode;
    public String pageId;
    public String pageCode;
    public String floorTitle;
    /**
     * Defaults to 0 when unset, which cannot be told apart from a real position of 0.
     */
    public int floorPosition;
    public boolean backReload;
    /**
     * The JSON key is synchronized, a Java reserved word, so this annotation maps it onto
     * synchronizedFlag, which isSynchronized then returns.
     */
    @SerializedName("synchronized")
    public boolean synchronizedFlag;
    public boolean autoRefresh;
    /**
     * An int that reads 0 when absent; nothing in this class ties it to autoRefresh.
     */
    public int interval;
    public boolean showMore;
    public JsonObject action;
    public JsonObject moreAction;
    public AnchorBean anchor;
    public JsonObject style;
    public JsonObject ext;
    public String moreText;
    public String floorId;
    public String egId;
    /**
     * A String here, whereas DataSourceItemBean.index is a long.
     */
    public String index;
    public String floorCode;

    public JsonArray getData() {
        return data;
    }

    public List<DataSourceItemBean> getDataSource() {
        return dataSource;
    }

    public String getEgCode() {
        return egCode;
    }

    public boolean isBackReload() {
        return backReload;
    }

    public boolean isSynchronized() {
        return synchronizedFlag;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public JsonObject getAction() {
        return action;
    }

    public JsonObject getMoreAction() {
        return moreAction;
    }

    public AnchorBean getAnchor() {
        return anchor;
    }

    public JsonObject getStyle() {
        return style;
    }

    public JsonObject getExt() {
        return ext;
    }

    public String getMoreText() {
        return moreText;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getEgId() {
        return egId;
    }

    public int getFloorPosition() {
        return floorPosition;
    }

    public String getIndex() {
        return index;
    }

    public String getFloorTitle() {
        return floorTitle;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setFloorTitle(String floorTitle) {
        this.floorTitle = floorTitle;
    }

    public void setFloorPosition(int floorPosition) {
        this.floorPosition = floorPosition;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    /**
     * floorCode has a setter but no getter in this class, so readers use the public field.
     */
    public void setFloorCode(String floorCode) {
        this.floorCode = floorCode;
    }
}
