/*
 * Carries a List of CommentBean in data, plus two long counts, commentTotal and total, each with
 * its own setter. Nothing here ties either count to the list size or to the other count.
 */
package com.jd.jt2.app.bean;

import java.util.List;

/**
 * 评论列表
 */
public class CommentResponseBean extends BaseResponseBean {

    //评论列表
    private List<CommentBean> data;

    //评论总数
    private long commentTotal;

    // 所有记录数
    private long total;

    public long getCommentTotal() {
        return commentTotal;
    }

    public List<CommentBean> getData() {
        return data;
    }

    public long getTotal() {
        return total;
    }

    public void setCommentTotal(long commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setData(List<CommentBean> data) {
        this.data = data;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
