/*
 * Toggles the like state of a topic comment: it flips isLike between "1" and "0", moves the count
 * by one, recolours the icon, writes both values back to the bean and records the new state in
 * ThumbsupCache.
 */
package app.ui.adapter;

import android.view.View;

import app.util.ThumbsupCache;

import cn.com.cs.app.R;

import java.util.Optional;

public class LikeClickListener2 implements View.OnClickListener {
    public final VodTopicAdapter adapter;
    public final VodTopicAdapter.ViewHolder holder;

    public LikeClickListener2(VodTopicAdapter adapter, VodTopicAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Position is read at click time, so it follows the row after earlier items shift.
        int adapterPosition = holder.getAdapterPosition();
        String commentId = adapter.topics.get(adapterPosition).getCommentId();
        // A null isLike counts as "0", so the first tap on such an item likes it and adds one.
        String isLike = Optional.ofNullable(adapter.topics.get(adapterPosition).getIsLike()).orElse("0");
        int thumbsupCnt = adapter.topics.get(adapterPosition).getThumbsupCnt();
        if ("1".equals(isLike)) {
            thumbsupCnt -= 1;
            holder.thumbsUpIcon.setTextColor(adapter.context.getColor(R.color.hui45));
            isLike = "0";
        } else {
            thumbsupCnt += 1;
            holder.thumbsUpIcon.setTextColor(adapter.context.getColor(R.color.courseColor));
            isLike = "1";
        }
        holder.thumbsUpText.setText(thumbsupCnt + "");
        adapter.topics.get(adapterPosition).setIsLike(isLike);
        adapter.topics.get(adapterPosition).setThumbsupCnt(thumbsupCnt);
        ThumbsupCache.toggleThumb(commentId, isLike);
    }
}
