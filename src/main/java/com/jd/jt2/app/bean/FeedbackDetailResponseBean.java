/*
 * Response wrapper that adds a single FeedbackDetailBean as data to the BaseResponseBean fields.
 */
package com.jd.jt2.app.bean;

public class FeedbackDetailResponseBean extends BaseResponseBean {

    private FeedbackDetailBean data;

    public FeedbackDetailBean getData() {
        return data;
    }

    public void setData(FeedbackDetailBean data) {
        this.data = data;
    }
}
