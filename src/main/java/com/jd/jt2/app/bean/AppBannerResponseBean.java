/*
 * Response wrapper whose getData and setData read and write a banner list held in a field named
 * list.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class AppBannerResponseBean extends BaseResponseBean{
    private List<AppBannerBean> list;

    public List<AppBannerBean> getData() {
        return list;
    }

    public void setData(List<AppBannerBean> question) {
        this.list = question;
    }
}
