/*
 * Mutable holder for one parameter record with key, value, description, type, status, serial
 * number and a modification stamp; accessors copy values in and out without checks.
 */
package com.jd.jt2.app.bean;

/**
 * Taurus-web-manager 的后端数据 参数对象
 */

public class TaurusWordParamBean {

    /**
     * 参数描述
     */
    private String paramDesc;

    /**
     * 参数 key
     */
    private String paramKey;

    /**
     * 参数类型
     */
    private int paramType;

    /**
     * 参数值
     */
    private String paramValue;
    /**
     * Left at 0 until set, like paramType and modifyDttm, so 0 cannot be told apart from a value
     * that was never set.
     */
    private int serialNo;

    /**
     * 状态
     */
    private String status;

    /**
     * Stored as a long and returned as-is; the class does no formatting or conversion of it.
     */
    private long modifyDttm;

    public long getModifyDttm() {
        return modifyDttm;
    }

    public String getParamDesc() {
        return paramDesc;
    }

    public String getParamKey() {
        return paramKey;
    }

    public int getParamType() {
        return paramType;
    }

    public String getParamValue() {
        return paramValue;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public String getStatus() {
        return status;
    }

    public void setModifyDttm(long modifyDttm) {
        this.modifyDttm = modifyDttm;
    }

    public void setParamDesc(String paramDesc) {
        this.paramDesc = paramDesc;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public void setParamType(int paramType) {
        this.paramType = paramType;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
