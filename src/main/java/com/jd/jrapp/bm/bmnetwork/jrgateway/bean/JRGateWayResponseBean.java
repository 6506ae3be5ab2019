/*
 * Mutable holder for a gateway reply: a result code and message, a channelEncrypt int, the
 * resultData and reallyData strings, and a slot for any object. Every field is public and also has
 * a plain getter and setter that do no conversion.
 */
package com.jd.jrapp.bm.bmnetwork.jrgateway.bean;

public class JRGateWayResponseBean {
    public int resultCode;
    public String resultMsg;
    public int channelEncrypt;
    public String resultData;
    public String reallyData;
    /**
     * Typed as Object, so a reader must cast whatever was stored through setObject.
     */
    public Object object;

    public String getResultData() {
        return resultData;
    }

    public int getChannelEncrypt() {
        return channelEncrypt;
    }

    public String getReallyData() {
        return reallyData;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public Object getObject() {
        return object;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setChannelEncrypt(int channelEncrypt) {
        this.channelEncrypt = channelEncrypt;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public void setReallyData(String reallyData) {
        this.reallyData = reallyData;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
