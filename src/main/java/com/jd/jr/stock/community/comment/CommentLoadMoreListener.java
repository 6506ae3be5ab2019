/*
 * Hooks the adapter's bottom-of-list event into paging, asking the activity's presenter for the
 * next page of replies.
 */
package com.jd.jr.stock.community.comment;

import com.jd.jr.stock.community.comment.presenter.CommentDetailPresenter;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 回复列表到底：加载下一页回复。
 */
public class CommentLoadMoreListener implements AbstractRecyclerAdapter.OnLoadMoreListener {
    public final CommentDetailActivity activity;

    public CommentLoadMoreListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // When presenter holds any other type or null, nothing is requested; passing true keeps
        // the presenter's cursor, so the page starts after the last loaded reply.
        if (activity.presenter instanceof CommentDetailPresenter) {
            ((CommentDetailPresenter) activity.presenter).requestReplyList(activity.getTargetId(), activity.getCommentId(), true);
        }
    }
}
