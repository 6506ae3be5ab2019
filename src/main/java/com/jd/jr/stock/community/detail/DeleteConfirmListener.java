/*
 * Handles the "是" button of the delete confirmation opened by MoreMenuCallback.onDelete: it passes
 * the activity and the comment id to ContentDetailActivity.showReportDialog, then dismisses the
 * dialog.
 */
package com.jd.jr.stock.community.detail;

import android.content.DialogInterface;

/**
 * 删除评论确认监听
 *
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final MoreMenuCallback callback;

    public DeleteConfirmListener(MoreMenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ContentDetailActivity.showReportDialog(callback.clickListener.activity, callback.commentId);
        dialog.dismiss();
    }
}
