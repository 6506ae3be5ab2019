/*
 * Wraps a list of audio items with a long total; nothing ties total to data.size(), so the two
 * values can differ.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class MusicDetailListResponseBean extends BaseResponseBean {

    private List<MusicDetailDataBean> data;
    private long total;

    public List<MusicDetailDataBean> getData() {
        return data;
    }

    public long getTotal() {
        return total;
    }

    public void setData(List<MusicDetailDataBean> data) {
        this.data = data;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
