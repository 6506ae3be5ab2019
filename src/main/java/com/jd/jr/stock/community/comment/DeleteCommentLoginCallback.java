/*
 * Runs once login succeeds: sends a deleteComment request for the stored comment id under the
 * activity's target id, then updates the comment detail screen on success. A failure only shows a
 * toast and leaves the screen unchanged. The response handler reads the activity's ids, adapter
 * and reply count when the server answers, not when the callback was created.
 */
package com.jd.jr.stock.community.comment;

import com.jd.jr.stock.community.detail.bean.ReplyBean;

import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import mobile.invest.app.module.community.detail.service.ContentDetailService;
import mobile.invest.app.module.core.login.listener.OnLoginListener;
import mobile.invest.app.module.frame.utils.ToastUtils;

/**
 * 登录后删除自己的评论或回复：删的是主评论则关闭页面，否则从列表里去掉这条回复并减少回复数。
 */
public class DeleteCommentLoginCallback implements OnLoginListener {
    public final CommentDetailActivity activity;
    public final String commentId;

    public DeleteCommentLoginCallback(CommentDetailActivity activity, String commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public void onLoginSuccess() {
        HttpRequest<ContentDetailService> request = new HttpRequest<>();
        request.create(activity, ContentDetailService.class, 2);
        request.observe(new HttpCallback<Object>() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                ToastUtils.showMessage("删除失败");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(Object data) {
                ToastUtils.showMessage("删除成功");
                // Deleting the main comment itself leaves nothing to show, so the page closes; a
                // null commentId never matches and falls through to the reply path.
                if (commentId != null && commentId.equals(activity.getCommentId())) {
                    activity.finish();
                    return;
                }
                // The reply may not be among the loaded pages; then findReply returns null and
                // neither the list nor the count changes.
                ReplyBean reply = activity.adapter.findReply(commentId);
                if (reply != null) {
                    activity.adapter.removeFromList(reply);
                    // Clamped so the count never goes negative, e.g. a count already at 0 stays 0
                    // instead of becoming -1.
                    activity.setReplyCount(Math.max(0, activity.getReplyCount() - 1));
                    activity.updateTitleCount(activity.getReplyCount());
                }
            }
        }, request.service.deleteComment(activity.getTargetId(), commentId));
    }
}
