/*
 * Hooks the adapter's empty-view retry into the comment detail screen by passing the stored
 * activity to CommentDetailActivity's static reloadComments.
 */
package com.jd.jr.stock.community.comment;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 评论详情为空/出错时的重试：重新加载主评论与第一页回复。
 */
public class CommentEmptyReloadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {
    public final CommentDetailActivity activity;

    public CommentEmptyReloadListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        CommentDetailActivity.reloadComments(activity);
    }
}
