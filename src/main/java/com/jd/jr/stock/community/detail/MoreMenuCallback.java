/*
 * Carries out the action chosen in one comment's action dialog. Copy puts the comment text on the
 * clipboard, delete opens a yes/no confirmation whose yes button is DeleteConfirmListener, and
 * report calls ContentDetailActivity.showMoreMenu. Each action also sends a jdgp_newsdetail_more
 * track event for the article, with state 2 for copy, 0 for delete and 1 for report.
 */
package com.jd.jr.stock.community.detail;

import android.content.DialogInterface;

import mobile.invest.app.module.community.detail.dialog.CommentMoreDialog;
import mobile.invest.app.module.core.track.TrackBuilder;
import app.util2.AppUtils;
import mobile.invest.app.module.frame.utils.DialogUtils;
import mobile.invest.app.module.frame.utils.ToastUtils;

/**
 * 单个操作回调
 *
 */
public class MoreMenuCallback implements CommentMoreDialog.OnActionListener {

    /**
     * The activity is reached through this listener; DeleteConfirmListener reaches it the same
     * way.
     */
    public final MoreMenuClickListener clickListener;

    /**
     * Both come from the tapped row's view tags; commentWord is used only for copying.
     */
    public final String commentId;
    public final String commentWord;

    public MoreMenuCallback(MoreMenuClickListener clickListener, String commentId, String commentWord) {
        this.clickListener = clickListener;
        this.commentId = commentId;
        this.commentWord = commentWord;
    }

    @Override
    public void onCopy() {
        // 复制
        app.util2.DeviceInfo2.getInstance(clickListener.activity).copyToClipboard(commentWord);
        ToastUtils.showMessage("复制成功");

        TrackBuilder trackBuilder = new TrackBuilder();
        trackBuilder.setTargetId(clickListener.activity.targetId);
        trackBuilder.putExtra("state", "2");
        trackBuilder.report("jdgp_newsdetail", "jdgp_newsdetail_more");
    }

    @Override
    public void onDelete() {
        // 删除
        DialogUtils.getInstance().showConfirmDialog(clickListener.activity, "提示",
                "是否删除该内容？", "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, "是", new DeleteConfirmListener(this));

        TrackBuilder trackBuilder = new TrackBuilder();
        trackBuilder.setTargetId(clickListener.activity.targetId);
        trackBuilder.putExtra("state", "0");
        trackBuilder.report("jdgp_newsdetail", "jdgp_newsdetail_more");

    }

    @Override
    public void onReport() {
        ContentDetailActivity.showMoreMenu(clickListener.activity, commentId);

        TrackBuilder trackBuilder = new TrackBuilder();
        trackBuilder.setTargetId(clickListener.activity.targetId);
        trackBuilder.putExtra("state", "1");
        trackBuilder.report("jdgp_newsdetail", "jdgp_newsdetail_more");

    }
}
