/*
 * Holds response data for comment pages. The outer class carries a list of top-level comments with
 * a long total, and the nested CommentListResponse carries only a list of replies.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class VodTopicResponseBean extends BaseResponseBean {
    private List<VodTopicBean> list;
    /**
     * Kept separate from list.size(), and nothing here ties the two together.
     */
    private long total;

    public List<VodTopicBean> getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }

    public void setList(List<VodTopicBean> list) {
        this.list = list;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public static class CommentListResponse extends BaseResponseBean{
        private List<VodTopicBean.CommentList> list;

        public List<VodTopicBean.CommentList> getList() {
            return list;
        }

        public void setList(List<VodTopicBean.CommentList> list) {
            this.list = list;
        }
    }

}
