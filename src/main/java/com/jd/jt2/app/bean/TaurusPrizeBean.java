/*
 * Mutable holder for one prize entry: each field is read and written through a plain getter and
 * setter, with no checks or derived values, so whatever is set is returned unchanged.
 */
package com.jd.jt2.app.bean;

/**
 * Taurus mobile back-end 配置奖项
 */
public class TaurusPrizeBean {

    /**
     * Starts as an empty string, while every other String field here starts as null, so callers
     * reading funcCode before it is set get "" instead of null.
     */
    private String funcCode = "";

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public String getName() {
        return name;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNotNext() {
        return notNext;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotNext(boolean notNext) {
        this.notNext = notNext;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String coverImgUrl;
    private String displayType;
    private String name;
    /**
     * Defaults to false until setNotNext is called.
     */
    private boolean notNext;
    private String prizeId;
    private String title;
}
