/*
 * Adds to BaseResponseBean a flat list of the nested ResearchDataBean.ResearchItemBean, without
 * the dataType and title wrapper.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class ResearchDataResponseBean extends BaseResponseBean{
    private List<ResearchDataBean.ResearchItemBean> data;

    public List<ResearchDataBean.ResearchItemBean> getData() {
        return data;
    }

    public void setData(List<ResearchDataBean.ResearchItemBean> data) {
        this.data = data;
    }
}
