package com.jd.jt2.app.bean;

/**
 * Envelope of every main-API reply: code/msg from the app server, resCode/resText from the
 * user-centre gateway. "0" or "000000" is success; -8 means the login expired.
 */
public class BaseResponseBean {

    private String code;
    private String msg;
    private String resCode;
    private String resText;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResText() {
        return resText;
    }
}
