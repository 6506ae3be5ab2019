package com.ralrarix.stock.network.http.bean;

/**
 * 行情 SDK 的响应外壳：{resultCode, resultMsg, resultData{code, msg, systime, data}}
 */
public class ResponseBean<T> {
    public String resultCode;
    public String resultMsg;
    public ResultDataBean<T> resultData;

    public static class ResultDataBean<T> {
        public String code;
        public String msg;
        public long systime;
        public T data;
    }
}
