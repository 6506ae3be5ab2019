/*
 * Holds five public strings: the device ID, the software and system versions, and the screen width
 * and height. Each has a getter, and the screen sizes are strings, so readers must parse them.
 */
package com.jd.jrapp.library.common.bean;

public class DeviceInfo {
    public String deviceID;
    public String softVersion;
    public String systemVersion;
    public String screenWidth;
    public String screenHeight;

    public String getDeviceID() {
        return deviceID;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getScreenWidth() {
        return screenWidth;
    }

    public String getScreenHeight() {
        return screenHeight;
    }
}
