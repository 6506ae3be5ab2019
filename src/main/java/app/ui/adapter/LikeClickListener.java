/*
 * Handles a like tap on a CommentAdapter row. A signed-out user is sent to LoginActivity and
 * nothing else changes. Otherwise the comment's like flag is flipped, the count adjusted and
 * recoloured, and the change recorded with ThumbsupCache.toggleTempThumb.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import app.util.CommonUtils;
import app.util.LoginHelper;
import app.util.ThumbsupCache;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;

import java.util.Optional;

public final class LikeClickListener implements View.OnClickListener {

    public final CommentAdapter replyAdapter;
    public final CommentAdapter.CommentViewHolder holder;

    public LikeClickListener(CommentAdapter replyAdapter, CommentAdapter.CommentViewHolder holder) {
        this.replyAdapter = replyAdapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        final CommentAdapter adapter = this.replyAdapter;
        final CommentAdapter.CommentViewHolder holder = this.holder;

        if (!LoginHelper.isLoggedIn()) {
            // adapter.context is cast to Activity, so the adapter must hold an Activity context.
            CommonUtils.startActivityByClass((Activity) adapter.context, LoginActivity.class);
            return;
        }

        int position = holder.getAdapterPosition();
        String commentId = adapter.items.get(position).getCommentId();
        Optional<String> isLike = Optional.ofNullable(adapter.items.get(position).getIsLike());
        // A null flag is treated as "0", meaning not liked.
        String currentLike =isLike.orElse("0");
        String status = "0";
        int zanCount = adapter.items.get(position).getThumbsupCnt();
        // "1" means liked, so this tap unlikes: a count of 3 becomes 2 with status "0". Otherwise
        // the count rises and status becomes "1".
        if ("1".equals(currentLike)) {
            zanCount--;
            holder.zanIcon.setTextColor(adapter.context.getColor(R.color.hui45));
        } else {
            zanCount++;
            holder.zanIcon.setTextColor(adapter.context.getColor(R.color.pager_snap_zan_red));
            status = "1";
        }
        // A count of zero or less shows as empty text; unliking the only like turns 1 into 0 and
        // hides the number.
        if (zanCount > 0) {
            holder.zanCountView.setText(zanCount + "");
        } else {
            holder.zanCountView.setText("");
        }

        // The model is updated as well, so the next bind or tap starts from the new state.
        adapter.items.get(position).setIsLike(status);
        adapter.items.get(position).setThumbsupCnt(zanCount);

        ThumbsupCache.toggleTempThumb(commentId, status);
    }
}
