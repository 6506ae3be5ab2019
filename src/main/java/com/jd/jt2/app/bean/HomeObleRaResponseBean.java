/*
 * Response wrapper adding trainList, a list of HomeObleRaItemBean entries; setData writes that
 * same field, which getTrainList reads.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class HomeObleRaResponseBean extends BaseResponseBean {
    private List<HomeObleRaDataBean.HomeObleRaItemBean> trainList;

    public List<HomeObleRaDataBean.HomeObleRaItemBean> getTrainList() {
        return trainList;
    }

    public void setData(List<HomeObleRaDataBean.HomeObleRaItemBean> trainList) {
        this.trainList = trainList;
    }
}
