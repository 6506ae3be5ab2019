/*
 * Response type extending BaseResponseBean that carries a single SurveyBean through getData and
 * setData.
 */
package com.jd.jt2.app.bean;

public class SurveyResponseBean extends BaseResponseBean {

    private SurveyBean data;

    public SurveyBean getData() {
        return data;
    }

    public void setData(SurveyBean data) {
        this.data = data;
    }
}
