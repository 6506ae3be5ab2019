/*
 * Adds to BaseResponseBean a list of SecBean, reached through getData and setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class SecResponseBean extends BaseResponseBean{
    private List<SecBean> data;

    public List<SecBean> getData() {
        return data;
    }

    public void setData(List<SecBean> data) {
        this.data = data;
    }
}
