/*
 * Adds a VideoFindBean list and a long total to BaseResponseBean. total is stored separately and
 * is not derived from the list size.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class OrgVideoFindResponseBean extends BaseResponseBean{

    private List<VideoFindBean> data;
    private long total;

    public List<VideoFindBean> getData() {
        return data;
    }

    public long getTotal() {
        return total;
    }

    public void setData(List<VideoFindBean> data) {
        this.data = data;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
