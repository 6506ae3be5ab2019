/*
 * Response holding InstitutionListBean entries in a field named list, exposed through
 * getData/setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class InstitutionListResponseBean extends BaseResponseBean {
    private List<InstitutionListBean> list;

    public List<InstitutionListBean> getData() {
        return list;
    }

    public void setData(List<InstitutionListBean> data) {
        this.list = data;
    }
}
