/*
 * Adds to BaseResponseBean a list of NewsInfoListBean, kept in the field infoList behind getData
 * and setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class NewsInfoListResponseBean extends BaseResponseBean {

    private List<NewsInfoListBean> infoList;

    public List<NewsInfoListBean> getData() {
        return infoList;
    }

    public void setData(List<NewsInfoListBean> data) {
        this.infoList = data;
    }
}
