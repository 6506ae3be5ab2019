/*
 * Response holding InstitutionBannerBean entries. Unlike the other list responses, its field is
 * itself named data, matching getData/setData.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class InstitutionBannerResponseBean extends BaseResponseBean {
    private List<InstitutionBannerBean> data ;

    public List<InstitutionBannerBean> getData() {
        return data;
    }

    public void setData(List<InstitutionBannerBean> data) {
        this.data = data;
    }
}
