/*
 * Response pairing a list of TaurusWordParamBean, exposed as data, with a total count.
 */
package com.jd.jt2.app.bean;

import java.util.List;

/**
 * 后台参数集合
 */
public class TaurusWordParamResponseBean extends BaseResponseBean {


    private List<TaurusWordParamBean> list;
    /**
     * Set independently of the list, so it need not equal the list's size.
     */
    private long total;

    public List<TaurusWordParamBean> getData() {
        return list;
    }

    public long getTotal() {
        return total;
    }

    public void setData(List<TaurusWordParamBean> list) {
        this.list = list;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
