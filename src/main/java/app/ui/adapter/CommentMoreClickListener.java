/*
 * Click handler for a comment's more-replies row. It forwards the row's current adapter position
 * and a number derived from the loaded reply count to the adapter's listener, and does nothing
 * when that listener is null.
 */
package app.ui.adapter;

import android.view.View;

import com.jd.jt2.app.bean.VodTopicBean;

public class CommentMoreClickListener implements View.OnClickListener {
    public final CommentAdapter holder;
    public final VodTopicBean bean;
    public final CommentAdapter.CommentViewHolder viewHolder;

    public CommentMoreClickListener(CommentAdapter b1, VodTopicBean bean, CommentAdapter.CommentViewHolder a1) {
        holder = b1;
        this.bean = bean;
        viewHolder = a1;
    }

    @Override
    public void onClick(View view) {
        if (holder.listener != null) {
            // The number is loaded replies divided by 10, plus one: 2 loaded gives 1, 10 gives 2,
            // and 25 gives 3.
            int eV = (this.bean.getCommentList().size() / 10);
            String tag = CommentAdapter.TAG;
            holder.listener.onItemClick(view, viewHolder.getAdapterPosition(), ++eV);
        }
    }
}
