/*
 * Holds client, version, OS, area, network type, screen and uuid strings for a device.
 */
package com.jd.jrapp.bm.bmnetwork.jrgateway.bean;

public class KeyDeviceParam {
    public String client;
    public String clientVersion;
    public String osVersion;
    public String area;
    public String networkType;
    public String screen;
    public String uuid;
}
