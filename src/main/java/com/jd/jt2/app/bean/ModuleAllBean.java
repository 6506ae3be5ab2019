/*
 * Describes one configurable module entry: a code and name, an icon, a page link, an interface
 * code, a sort number and two int flags. It is a plain holder whose accessors pass values through
 * unchanged.
 */
package com.jd.jt2.app.bean;

public class ModuleAllBean {

    /**
     * idDefault and isMore are int, not boolean; this class does not define which values mean on
     * or off, and both read 0 when unset.
     */
    private int idDefault;
    private String interfaceCode;// 接口编码
    private int isMore;
    private String pageUrl;// 页面链接
    /**
     * Only stored here; no sorting by serialNo happens in this class.
     */
    private int serialNo;// 排序号
    private String widgetCode;// 模块编码
    private String widgetIcon;// icon
    private String widgetName;// 模块名称

    public int getIdDefault() {
        return idDefault;
    }

    public String getInterfaceCode() {
        return interfaceCode;
    }

    public int getIsMore() {
        return isMore;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public String getWidgetCode() {
        return widgetCode;
    }

    public String getWidgetIcon() {
        return widgetIcon;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public void setIdDefault(int idDefault) {
        this.idDefault = idDefault;
    }

    public void setInterfaceCode(String interfaceCode) {
        this.interfaceCode = interfaceCode;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public void setWidgetCode(String widgetCode) {
        this.widgetCode = widgetCode;
    }

    public void setWidgetIcon(String widgetIcon) {
        this.widgetIcon = widgetIcon;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }
}
