/*
 * Adds a NewsArticleTopBean list to BaseResponseBean. getData and setData work on the field named
 * informationList.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class NewsArticleTopResponseBean extends BaseResponseBean{

    private List<NewsArticleTopBean> informationList;

    public List<NewsArticleTopBean> getData() {
        return informationList;
    }

    public void setData(List<NewsArticleTopBean> informationList) {
        this.informationList = informationList;
    }

}
