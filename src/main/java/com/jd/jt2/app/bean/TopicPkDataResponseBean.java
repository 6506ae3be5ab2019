/*
 * Response type holding a list of the nested TopicPkItemBean records directly, without an
 * enclosing TopicPkDataBean, exposed as data.
 */
package com.jd.jt2.app.bean;

import java.util.List;

/**
 * 议题pk 数据返回类型
 */
public class TopicPkDataResponseBean extends BaseResponseBean {

    private List<TopicPkDataBean.TopicPkItemBean> list;

    public List<TopicPkDataBean.TopicPkItemBean> getData() {
        return list;
    }

    public void setData(List<TopicPkDataBean.TopicPkItemBean> list) {
        this.list = list;
    }

}
