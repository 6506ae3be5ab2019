/*
 * Response pairing one ObleRaBean, exposed as trainingInfo rather than data, with a long userId
 * that reads 0 until setUserId is called.
 */
package com.jd.jt2.app.bean;

public class ObleRaResponseBean extends BaseResponseBean {
    private ObleRaBean trainingInfo;
    private long userId;

    public ObleRaBean getTrainingInfo() {
        return trainingInfo;
    }

    public long getUserId() {
        return userId;
    }

    public void setTrainingInfo(ObleRaBean trainingInfo) {
        this.trainingInfo = trainingInfo;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
