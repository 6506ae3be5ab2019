/*
 * Runs once login succeeds: sends a report request for the stored comment id under the activity's
 * target id and shows a toast for the outcome.
 */
package com.jd.jr.stock.community.comment;

import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import mobile.invest.app.module.community.detail.service.ContentDetailService;
import mobile.invest.app.module.core.login.listener.OnLoginListener;
import mobile.invest.app.module.frame.utils.ToastUtils;

/**
 * 登录后举报一条评论或回复。
 */
public class ReportCommentLoginCallback implements OnLoginListener {
    public final CommentDetailActivity activity;
    public final String commentId;

    public ReportCommentLoginCallback(CommentDetailActivity activity, String commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public void onLoginSuccess() {
        HttpRequest<ContentDetailService> request = new HttpRequest<>();
        request.create(activity, ContentDetailService.class, 2);
        // A null commentId is sent as an empty string rather than null.
        request.observe(new HttpCallback<Object>() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                ToastUtils.showMessage("举报失败");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(Object data) {
                // Reporting changes nothing on screen; success and failure differ only in the
                // toast text.
                ToastUtils.showMessage("举报成功");
            }
        }, request.service.report(activity.getTargetId(), commentId == null ? "" : commentId));
    }
}
