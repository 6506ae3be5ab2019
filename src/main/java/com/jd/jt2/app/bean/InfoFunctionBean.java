/*
 * Carries one function entry as private fields: code, name, icon, display type, status, parent
 * code and two long time fields. Plain get/set pairs copy each value in and out without checks.
 */
package com.jd.jt2.app.bean;

public class InfoFunctionBean {
    /**
     * Kept as a long, like modifyDttm, and a new instance holds 0 until it is set.
     */
    private long createDttm;
    private String displayType;
    private String funcCode;
    private String funcName;
    private String iconUrl;
    private long modifyDttm;
    /**
     * A plain string, and nothing here checks that it matches the funcCode of another entry.
     */
    private String parentFuncCode;
    /**
     * Status is held as text, not as a number.
     */
    private String status;

    public long getCreateDttm() {
        return createDttm;
    }

    public void setCreateDttm(long createDttm) {
        this.createDttm = createDttm;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getModifyDttm() {
        return modifyDttm;
    }

    public void setModifyDttm(long modifyDttm) {
        this.modifyDttm = modifyDttm;
    }

    public String getParentFuncCode() {
        return parentFuncCode;
    }

    public void setParentFuncCode(String parentFuncCode) {
        this.parentFuncCode = parentFuncCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
