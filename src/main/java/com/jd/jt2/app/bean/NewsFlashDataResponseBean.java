/*
 * Adds to BaseResponseBean a list of the nested NewsFlashDescBean items, without the title that
 * NewsFlashDataBean pairs them with.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class NewsFlashDataResponseBean extends BaseResponseBean {


    private List<NewsFlashDataBean.NewsFlashDescBean> data;

    public List<NewsFlashDataBean.NewsFlashDescBean> getData() {
        return data;
    }

    public void setData(List<NewsFlashDataBean.NewsFlashDescBean> data) {
        this.data = data;
    }

}
