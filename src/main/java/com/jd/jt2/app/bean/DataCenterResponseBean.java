/*
 * Response wrapper that adds a data list of DataCenterBean.DataCenterItemBean entries to the
 * fields inherited from BaseResponseBean.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class DataCenterResponseBean extends BaseResponseBean {
    private List<DataCenterBean.DataCenterItemBean> data;

    public List<DataCenterBean.DataCenterItemBean> getData() {
        return data;
    }

    public void setData(List<DataCenterBean.DataCenterItemBean> data) {
        this.data = data;
    }
}
