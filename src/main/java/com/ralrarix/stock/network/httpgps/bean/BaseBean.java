/*
 * Public fields for a reply's code, message, title, success flag and server time; they stay null,
 * false or 0 until filled.
 */
package com.ralrarix.stock.network.httpgps.bean;

/**
 * 旧接口的响应基类：code 为 "1" 表示成功
 */
public class BaseBean {
    public String code;
    public String msg;
    public String title;
    public boolean success;
    public long systime;
}
