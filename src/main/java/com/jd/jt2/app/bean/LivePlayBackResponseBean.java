/*
 * Response holding LivePlayBackBean entries in a field named list, exposed through
 * getData/setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class LivePlayBackResponseBean extends BaseResponseBean {
    private List<LivePlayBackBean> list;

    public List<LivePlayBackBean> getData() {
        return list;
    }

    public void setData(List<LivePlayBackBean> data) {
        this.list = data;
    }
}
