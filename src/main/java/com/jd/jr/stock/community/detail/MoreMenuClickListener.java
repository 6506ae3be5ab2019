/*
 * Opens the action dialog for a tapped comment row, passing a MoreMenuCallback built from that
 * row's tags.
 */
package com.jd.jr.stock.community.detail;

import android.view.View;

import com.jd.jr.stock.community.R;

import mobile.invest.app.module.community.detail.dialog.CommentMoreDialog;

/**
 * 更多监听
 *
 */
public class MoreMenuClickListener implements View.OnClickListener {

    public final ContentDetailActivity activity;

    public MoreMenuClickListener(ContentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view must carry an Integer R.id.type tag, or unboxing fails; the id and text tags
        // may be null. A new dialog is built on each click and shown only if it reports that it is
        // not already shown.
        int type = (Integer) v.getTag(R.id.type);
        String commentId = (String) v.getTag(R.id.comment_id);
        String commentWord = (String) v.getTag(R.id.comment_word);
        CommentMoreDialog dialog = new CommentMoreDialog(activity, type,
                new MoreMenuCallback(this, commentId, commentWord));
        boolean showDialog = dialog.isShown();
        if (!showDialog) {
            dialog.popupDialog.show();
        }
    }
}
