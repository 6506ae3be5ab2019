/*
 * Response type extending BaseResponseBean that carries one TaurusGagsBean, stored in a field
 * named taurusRelationInfo but exposed through getData and setData.
 */
package com.jd.jt2.app.bean;

public class TaurusGagsResponseBean extends BaseResponseBean {

    private TaurusGagsBean taurusRelationInfo;

    public TaurusGagsBean getData() {
        return taurusRelationInfo;
    }

    public void setData(TaurusGagsBean taurusRelationInfo) {
        this.taurusRelationInfo = taurusRelationInfo;
    }
}
