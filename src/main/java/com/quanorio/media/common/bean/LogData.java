/*
 * Log record: a track name plus a map of extra data, each filled by setters.
 */
package com.quanorio.media.common.bean;

import java.util.HashMap;

public class LogData {
    public String track;
    public HashMap xdata;

    public void setTrack(String track) {
        this.track = track;
    }

    public void setXdata(HashMap xdata) {
        this.xdata = xdata;
    }
}
