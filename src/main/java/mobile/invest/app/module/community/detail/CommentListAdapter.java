/*
 * Renders each CommentBean into a row built in code, with no layout file. A header line holds the
 * name, the like count and a "···" button, followed by the text, up to two reply previews and the
 * time. The listener fields are attached during binding, so the owner must set them before rows
 * bind, and binding stores the values those listeners need as view tags. findCommentPosition lets
 * callers such as DeleteLoginListener map a comment id back to its row.
 */
package mobile.invest.app.module.community.detail;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.community.R;
import com.jd.jr.stock.community.detail.ContentDetailActivity;
import com.jd.jr.stock.community.detail.bean.CommentBean;
import com.jd.jr.stock.community.detail.bean.ReplyBean;
import com.jd.jr.stock.core.newcommunity.template.view.zan.ZanView;

import java.util.List;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * The comments under a content: author, time, text, likes and the first replies. A tap on a comment
 * replies to it (commentClickListener, tags type 2 and comment_id); its "..." opens the more menu
 * (moreClickListener, tags type, comment_id, comment_word).
 */
public class CommentListAdapter extends AbstractRecyclerAdapter<CommentBean> {
    public final ContentDetailActivity activity;
    public View.OnClickListener commentClickListener;
    public View.OnClickListener moreClickListener;
    public ZanView.OnZanClickListener zanClickListener;

    public CommentListAdapter(ContentDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the six text views of a row so binding does not search the view tree.
     */
    static final class CommentHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView timeView;
        final TextView contentView;
        final TextView zanView;
        final TextView moreView;
        final TextView replyView;

        CommentHolder(LinearLayout root, TextView name, TextView time, TextView content, TextView zan, TextView more, TextView reply) {
            super(root);
            nameView = name;
            timeView = time;
            contentView = content;
            zanView = zan;
            moreView = more;
            replyView = reply;
        }
    }

    /**
     * Appends the new view to parent, so the order of calls fixes the order on screen.
     */
    private TextView text(LinearLayout parent, float sp, int color) {
        TextView view = new TextView(parent.getContext());
        view.setTextSize(sp);
        view.setTextColor(color);
        parent.addView(view);
        return view;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // 16dp converted to pixels and truncated, giving 16dp side padding and 8dp top and bottom;
        // at density 3 that is 48px and 24px.
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad / 2, pad, pad / 2);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout head = new LinearLayout(parent.getContext());
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(head);
        TextView name = text(head, 14, Color.rgb(0x33, 0x33, 0x33));
        // Width 0 with weight 1 gives the name all the space left after the like count and the
        // menu button, which pushes those two to the right end.
        name.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView zan = text(head, 12, Color.rgb(0x99, 0x99, 0x99));
        TextView more = text(head, 16, Color.rgb(0x99, 0x99, 0x99));
        more.setText(" ··· ");
        TextView content = text(root, 15, Color.rgb(0x1A, 0x1A, 0x1A));
        TextView reply = text(root, 13, Color.rgb(0x66, 0x66, 0x66));
        TextView time = text(root, 12, Color.rgb(0x99, 0x99, 0x99));
        return new CommentHolder(root, name, time, content, zan, more, reply);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof CommentHolder)) return;
        CommentHolder h = (CommentHolder) holder;
        CommentBean comment = getList().get(position);
        h.nameView.setText(comment.getUser() == null ? "" : comment.getUser().getName());
        h.contentView.setText(comment.getContent());
        h.timeView.setText(comment.getTime());
        // A count of 0 or less shows just 赞; otherwise the number follows, so 12 gives "赞 12".
        h.zanView.setText(comment.getSupportAllNum() > 0 ? "赞 " + comment.getSupportAllNum() : "赞");
        List<ReplyBean> replies = comment.getReplyList();
        if (replies == null || replies.isEmpty()) {
            // GONE makes rows without replies take no space; the else branch must set it visible
            // again because holders are recycled.
            h.replyView.setVisibility(View.GONE);
        } else {
            StringBuilder sb = new StringBuilder();
            // Only the first two replies are shown, one per line as name：text, and a reply with no
            // user gets an empty name before the colon.
            for (int i = 0; i < replies.size() && i < 2; i++) {
                ReplyBean reply = replies.get(i);
                if (sb.length() > 0) sb.append('\n');
                sb.append(reply.getReplyUser() == null ? "" : reply.getReplyUser().getName()).append("：").append(reply.getContent());
            }
            h.replyView.setText(sb);
            h.replyView.setVisibility(View.VISIBLE);
        }
        // Tags are rewritten on every bind because a recycled row may still hold another comment's
        // id; the row itself always carries type 2.
        h.itemView.setTag(R.id.type, 2);
        h.itemView.setTag(R.id.comment_id, comment.getCommentId());
        h.itemView.setOnClickListener(commentClickListener);
        // Type is 1 only when getHasMoreOpreate is exactly TRUE, and null or false gives 2.
        h.moreView.setTag(R.id.type, Boolean.TRUE.equals(comment.getHasMoreOpreate()) ? 1 : 2);
        h.moreView.setTag(R.id.comment_id, comment.getCommentId());
        h.moreView.setTag(R.id.comment_word, comment.getContent());
        h.moreView.setOnClickListener(moreClickListener);
    }

    /** Position of the comment with that id, -1 when it is not loaded. */
    public int findCommentPosition(String commentId) {
        List<CommentBean> list = getList();
        for (int i = 0; i < list.size(); i++) {
            // A null id never matches, and the scan is linear over the loaded comments.
            if (commentId != null && commentId.equals(list.get(i).getCommentId())) return i;
        }
        return -1;
    }
}
