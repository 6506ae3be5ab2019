/*
 * Adds to BaseResponseBean a list of PagerSnapBean, kept in the field list and passed by reference
 * through getData and setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class PagerSnapResponseBean extends BaseResponseBean{

    private List<PagerSnapBean> list;

    public List<PagerSnapBean> getData() {
        return list;
    }

    public void setData(List<PagerSnapBean> data) {
        this.list = data;
    }
}
