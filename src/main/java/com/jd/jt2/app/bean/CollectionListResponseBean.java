/*
 * Carries a page of CollectionListBean entries in specialsList, plus a long total of all records.
 * getData and setData access specialsList, while total has its own setter. Because of this, total
 * need not equal the list size.
 */
package com.jd.jt2.app.bean;

import java.util.List;

//专题列表
public class CollectionListResponseBean extends BaseResponseBean {

    //资讯列表
    private List<CollectionListBean> specialsList;

    // 所有记录数
    private long total;

    public List<CollectionListBean> getData () {
        return specialsList;
    }

    public long getTotal () {
        return total;
    }

    public void setData (List<CollectionListBean> specialsList) {
        this.specialsList = specialsList;
    }

    public void setTotal (long total) {
        this.total = total;
    }

}
