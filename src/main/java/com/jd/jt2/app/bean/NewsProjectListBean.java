/*
 * Wraps a list of NewsProjectBean. The list is null until set and is stored as passed, not copied.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class NewsProjectListBean {

    private List<NewsProjectBean> newsProjectBeanList;

    public List<NewsProjectBean> getNewsProjectBeanList() {
        return newsProjectBeanList;
    }

    public void setNewsProjectBeanList(List<NewsProjectBean> newsProjectBeanList) {
        this.newsProjectBeanList = newsProjectBeanList;
    }
}
