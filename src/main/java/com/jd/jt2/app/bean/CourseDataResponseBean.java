/*
 * Response wrapper that adds a data list of CourseDataBean.CourseItemBean entries to the fields
 * inherited from BaseResponseBean.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class CourseDataResponseBean extends BaseResponseBean {
    private List<CourseDataBean.CourseItemBean> data;

    public List<CourseDataBean.CourseItemBean> getData() {
        return data;
    }

    public void setData(List<CourseDataBean.CourseItemBean> data) {
        this.data = data;
    }
}
