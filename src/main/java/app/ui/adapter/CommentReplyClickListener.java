/*
 * Passes a reply tap on a CommentAdapter2 row to an outer ItemEventListener, with the comment id,
 * its first-level comment id and the author's name.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.listener.ItemEventListener;

public class CommentReplyClickListener implements View.OnClickListener {
    public final CommentAdapter2 adapter;
    public final CommentAdapter2.CommentViewHolder holder;

    public CommentReplyClickListener(CommentAdapter2 adapter, CommentAdapter2.CommentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no adapter listener there is no host to reach, so the tap is ignored.
        if (adapter.listener == null) return;
        // adapter.listener must be a VodTopicAdapter.HostListener, or the cast below throws
        // ClassCastException.
        String commentId = adapter.comments.get(holder.getAdapterPosition()).getCommentId();
        String firstCommentId = adapter.comments.get(holder.getAdapterPosition()).getFirstLevelId();
        String replyUserName = adapter.comments.get(holder.getAdapterPosition()).getUserName();
        // 回复事件交给外层持有的回复监听处理
        ItemEventListener replyListener = ((VodTopicAdapter.HostListener) adapter.listener).host.itemListener;
        if (replyListener != null) {
            replyListener.onSubmit(commentId, firstCommentId, replyUserName);
        }
    }

}
