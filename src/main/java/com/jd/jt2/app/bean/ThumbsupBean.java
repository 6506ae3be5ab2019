/*
 * Mutable holder for one thumbs-up record of four String fields, each null until its setter runs;
 * accessors pass values through unchanged.
 */
package com.jd.jt2.app.bean;

/**
 * 点赞对象数据
 */

public class ThumbsupBean {

    /**
     * MANAGER-后台, INTERFACE-接口
     */
    private String datasource;
    /**
     * No values are listed for this field or for status; like datasource, the setter stores any
     * string given.
     */
    private String objectSource;
    private String status;
    private String thumbupObjectId;

    public String getDatasource() {
        return datasource;
    }

    public String getObjectSource() {
        return objectSource;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbupObjectId() {
        return thumbupObjectId;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    public void setObjectSource(String objectSource) {
        this.objectSource = objectSource;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbupObjectId(String thumbupObjectId) {
        this.thumbupObjectId = thumbupObjectId;
    }
}
