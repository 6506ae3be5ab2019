/*
 * Response wrapper adding one FeedbackDataBean, stored in the field data but exposed through
 * getDataBean and setDataBean.
 */
package com.jd.jt2.app.bean;

public class FeedbackResponse extends BaseResponseBean {

    private FeedbackDataBean data;

    public FeedbackDataBean getDataBean() {
        return data;
    }

    public void setDataBean(FeedbackDataBean data) {
        this.data = data;
    }
}
