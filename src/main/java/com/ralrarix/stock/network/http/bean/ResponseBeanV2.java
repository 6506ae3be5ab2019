package com.ralrarix.stock.network.http.bean;

/**
 * 行情 SDK 的新版响应外壳：{resultCode, resultMsg, systime, resultData}
 */
public class ResponseBeanV2<T> {
    public String resultCode;
    public String resultMsg;
    public long systime;
    public T resultData;
}
