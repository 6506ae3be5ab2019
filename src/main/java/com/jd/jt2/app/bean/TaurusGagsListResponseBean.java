/*
 * Response type extending BaseResponseBean whose getData and setData carry a list of
 * TaurusGagsBean entries.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class TaurusGagsListResponseBean extends BaseResponseBean {

    private List<TaurusGagsBean> list;

    public List<TaurusGagsBean> getData() {
        return list;
    }

    public void setData(List<TaurusGagsBean> list) {
        this.list = list;
    }
}
