/*
 * Response type adding a list of TopicListBean entries, read and written through getData and
 * setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

/**
 *  专题列表对象
 */

public class TopicListResponseBean extends BaseResponseBean {

    private List<TopicListBean> list;

    public List<TopicListBean> getData() {
        return list;
    }

    public void setData(List<TopicListBean> list) {
        this.list = list;
    }

}
