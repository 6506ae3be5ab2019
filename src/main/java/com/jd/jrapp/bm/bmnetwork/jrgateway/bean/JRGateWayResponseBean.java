package com.jd.jrapp.bm.bmnetwork.jrgateway.bean;

public class JRGateWayResponseBean {
    public int resultCode;
    public String resultMsg;
    public int channelEncrypt;
    public String resultData;
    public String reallyData;

    public String getResultData() {
        return resultData;
    }

    public int getChannelEncrypt() {
        return channelEncrypt;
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
}
