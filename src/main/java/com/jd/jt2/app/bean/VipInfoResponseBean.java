/*
 * Carries member info and a URL: getData and setData read and write the info field, and getUrl and
 * setUrl handle url.
 */
package com.jd.jt2.app.bean;

public class VipInfoResponseBean extends BaseResponseBean {
    // 会员信息
    private VipInfoBean info;
    //url地址
    private String url;

    public VipInfoBean getData() {
        return info;
    }

    public void setData(VipInfoBean info) {
        this.info = info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
