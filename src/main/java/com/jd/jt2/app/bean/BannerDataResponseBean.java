/*
 * Response wrapper carrying a list of BannerDataBean.BannerData items in the field rolationInfos.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class BannerDataResponseBean extends BaseResponseBean {
    /**
     * The element type is the nested BannerData, so its items share the getters and the
     * single-argument constructor of that class.
     */
    private List<BannerDataBean.BannerData> rolationInfos;

    public List<BannerDataBean.BannerData> getRolationInfos() {
        return rolationInfos;
    }

    public void setRolationInfos(List<BannerDataBean.BannerData> rolationInfos) {
        this.rolationInfos = rolationInfos;
    }
}
