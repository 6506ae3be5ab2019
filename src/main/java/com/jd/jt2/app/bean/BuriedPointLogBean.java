/*
 * Holds one log record: menu code and path, request URL, channel, version, device number and user
 * id, all Strings. It can be filled either through the no-argument constructor plus setters, or
 * all at once through the seven-argument constructor; the getters return each field exactly as
 * stored.
 */
package com.jd.jt2.app.bean;

public class BuriedPointLogBean {
    private String menuCode;
    private String menuPath;
    private String requestUrl;
    private String channel;
    private String version;
    private String equipmentNum;
    private String userId;

    /**
     * Leaves all seven fields null until set.
     */
    public BuriedPointLogBean() {
    }

    public String getChannel() {
        return channel;
    }

    public String getEquipmentNum() {
        return equipmentNum;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public String getMenuPath() {
        return menuPath;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEquipmentNum(String equipmentNum) {
        this.equipmentNum = equipmentNum;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuPath(String menuPath) {
        this.menuPath = menuPath;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * All seven parameters are Strings, so swapping two arguments still compiles and silently
     * stores values in the wrong fields. The order is menuCode, menuPath, requestUrl, channel,
     * version, equipmentNum, userId.
     */
    public BuriedPointLogBean(String menuCode, String menuPath, String requestUrl, String channel, String version,
                              String equipmentNum, String userId) {
        this.menuCode = menuCode;
        this.menuPath = menuPath;
        this.requestUrl = requestUrl;
        this.channel = channel;
        this.version = version;
        this.equipmentNum = equipmentNum;
        this.userId = userId;

    }
}
