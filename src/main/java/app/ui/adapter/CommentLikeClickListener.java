/*
 * Toggles the like on the tapped comment in CommentAdapter2. It reads the row's model by adapter
 * position, flips its like flag, adjusts the count and icon colour, shows the new count, and
 * records the new state with ThumbsupCache.toggleThumb.
 */
package app.ui.adapter;

import android.view.View;

import app.util.ThumbsupCache;

import cn.com.cs.app.R;

import java.util.Optional;

public class CommentLikeClickListener implements View.OnClickListener {

    public final CommentAdapter2 adapter;
    public final CommentAdapter2.CommentViewHolder holder;

    public CommentLikeClickListener(CommentAdapter2 adapter, CommentAdapter2.CommentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        String commentId = adapter.comments.get(position).getCommentId();
        Optional<String> isLike = Optional.ofNullable(adapter.comments.get(position).getIsLike());
        // A missing flag counts as not liked, so a null becomes "0" and this tap likes the
        // comment.
        String currentLike =isLike.orElse("0");
        String status = "0";
        int zanCount = adapter.comments.get(position).getThumbsupCnt();
        // "1" means liked, so this tap unlikes: a count of 5 becomes 4 with status "0". An unliked
        // comment at 5 becomes 6 with status "1".
        if ("1".equals(currentLike)) {
            zanCount--;
            holder.zanIcon.setTextColor(adapter.context.getColor(R.color.hui45));
        } else {
            zanCount++;
            holder.zanIcon.setTextColor(adapter.context.getColor(R.color.courseColor));
            status = "1";
        }
        holder.zanCount.setText(zanCount + "");
        // The model is written back so a later bind or tap starts from the new state.
        adapter.comments.get(position).setIsLike(status);
        adapter.comments.get(position).setThumbsupCnt(zanCount);
        ThumbsupCache.toggleThumb(commentId, status);
    }
}
