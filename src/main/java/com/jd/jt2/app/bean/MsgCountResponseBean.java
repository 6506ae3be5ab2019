/*
 * Wraps one message-counter record, read and written through getData and setData.
 */
package com.jd.jt2.app.bean;

public class MsgCountResponseBean extends BaseResponseBean {

    private MsgCountBean data;

    public MsgCountBean getData() {
        return data;
    }

    public void setData(MsgCountBean data) {
        this.data = data;
    }
}
