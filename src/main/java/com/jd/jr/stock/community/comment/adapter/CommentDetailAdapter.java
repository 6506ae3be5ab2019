/*
 * Builds every row in code rather than from layouts: the header shows mainComment, list items show
 * replies or the no-reply item, and header and replies share one ReplyHolder layout. Clicks are
 * not handled here; each row and its "···" view carry tags that the owner's inputClickListener and
 * menuClickListener read. The owner sets the listeners, mainComment and hasMainComment before rows
 * bind, and keeps the no-reply item and showEmptyReply in step, since addReply and getItemType
 * depend on both.
 */
package com.jd.jr.stock.community.comment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.community.R;
import com.jd.jr.stock.community.detail.bean.ReplyBean;
import com.jd.jr.stock.community.detail.bean.ReplyMainCommentBean;
import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean;
import com.jd.jr.stock.core.newcommunity.template.view.zan.ZanView;

import java.util.List;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 评论详情：头部是主评论，下面是它的回复。点主评论或回复即回复它（inputClickListener，标签 type
 * 2/3、replyUserNick、comment_id）；"···" 打开菜单（menuClickListener，标签 type、comment_id、
 * comment_word）。没有回复时列表只放一条 id 为 "-1001" 的占位，显示"暂无回复"。
 */
public class CommentDetailAdapter extends AbstractRecyclerAdapter<ReplyBean> {
    /** 无回复占位条目的 commentId */
    public static final String EMPTY_REPLY_ID = "-1001";

    public final Context context;
    /**
     * Attached to each row as bindView runs, so a listener assigned later reaches only rows bound
     * afterwards.
     */
    public View.OnClickListener inputClickListener;
    public View.OnClickListener menuClickListener;
    public ZanView.OnZanClickListener zanListener;
    /**
     * Drives hasHeader; mainComment is only drawn when this is true.
     */
    public boolean hasMainComment;
    /**
     * Read each time the header binds; null leaves the header's text views empty.
     */
    public ReplyMainCommentBean mainComment;
    /** 是否显示底部加载更多 */
    public boolean footerEnabled = true;
    /** 列表是否只有"暂无回复"占位 */
    public boolean showEmptyReply;

    public CommentDetailAdapter(Context context) {
        this.context = context;
    }

    /** 已加载的 id 为 commentId 的回复，没有时为 null */
    public ReplyBean findReply(String commentId) {
        for (ReplyBean reply : getList()) {
            // A null commentId matches nothing, so the scan ends with null.
            if (commentId != null && commentId.equals(reply.getCommentId())) {
                return reply;
            }
        }
        return null;
    }

    /** 刚发布的回复放在最前面；若此前只有占位，则先去掉占位 */
    public void addReply(ReplyBean reply) {
        // The clear relies on the no-reply item being the only entry whenever showEmptyReply is
        // true.
        if (showEmptyReply) {
            showEmptyReply = false;
            getList().clear();
        }
        appendItemToTopList(reply);
    }

    @Override
    public boolean hasHeader() {
        return hasMainComment;
    }

    @Override
    public boolean hasFooterLoading() {
        return footerEnabled;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    /**
     * Holds the four text views made by createReplyHolder so bindView fills them without searching
     * the view tree.
     */
    static final class ReplyHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView moreView;
        final TextView contentView;
        final TextView timeView;

        ReplyHolder(View root, TextView name, TextView more, TextView content, TextView time) {
            super(root);
            nameView = name;
            moreView = more;
            contentView = content;
            timeView = time;
        }
    }

    /**
     * Wraps the "暂无回复" TextView; bindView skips it because it is not a ReplyHolder.
     */
    static final class EmptyReplyHolder extends RecyclerView.ViewHolder {
        EmptyReplyHolder(View root) {
            super(root);
        }
    }

    /**
     * Appends the new view to parent, so the order of calls sets the order on screen.
     */
    private static TextView text(LinearLayout parent, float sp, int color) {
        TextView view = new TextView(parent.getContext());
        view.setTextSize(sp);
        view.setTextColor(color);
        parent.addView(view);
        return view;
    }

    private ReplyHolder createReplyHolder(ViewGroup parent, boolean main) {
        // 16dp in pixels, e.g. density 3 gives 48px; replies get double left padding (96px) to sit
        // indented under the main comment, and vertical padding is half (24px).
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(main ? pad : pad * 2, pad / 2, pad, pad / 2);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout head = new LinearLayout(parent.getContext());
        head.setOrientation(LinearLayout.HORIZONTAL);
        head.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(head);
        TextView name = text(head, 14, Color.rgb(0x33, 0x33, 0x33));
        // Zero width with weight 1 lets the name take the leftover width, pinning "···" to the
        // right edge.
        name.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView more = text(head, 16, Color.rgb(0x99, 0x99, 0x99));
        more.setText(" ··· ");
        TextView content = text(root, main ? 16 : 15, Color.rgb(0x1A, 0x1A, 0x1A));
        TextView time = text(root, 12, Color.rgb(0x99, 0x99, 0x99));
        return new ReplyHolder(root, name, more, content, time);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        return createReplyHolder(parent, true);
    }

    @Override
    public int getItemType(int position) {
        List<ReplyBean> list = getList();
        // The no-reply item is recognised only by its commentId; this check must match the one in
        // getItemViewHolder, or the item would be drawn as a reply row. Positions outside the list
        // fall back to TYPE_ITEM.
        if (position >= 0 && position < list.size() && EMPTY_REPLY_ID.equals(list.get(position).getCommentId())) {
            return TYPE_ITEM + 1;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM + 1) {
            TextView empty = new TextView(parent.getContext());
            // 24dp padding around centred grey text.
            int pad = (int) (24 * parent.getResources().getDisplayMetrics().density);
            empty.setPadding(pad, pad, pad, pad);
            empty.setGravity(Gravity.CENTER);
            empty.setTextColor(Color.rgb(0x99, 0x99, 0x99));
            empty.setText("暂无回复");
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new EmptyReplyHolder(empty);
        }
        return createReplyHolder(parent, false);
    }

    private static String nameOf(UserAvatarBean user) {
        // A missing user or name shows as an empty string rather than "null".
        return user == null || user.getName() == null ? "" : user.getName();
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        // The no-reply row is fully set up when created, so there is nothing to bind.
        if (!(holder instanceof ReplyHolder)) {
            return;
        }
        ReplyHolder h = (ReplyHolder) holder;
        // A negative position is treated as the header row.
        if (position < 0) {
            // 头部：主评论，点它回复主评论（type 2）
            ReplyMainCommentBean main = mainComment;
            if (main == null) {
                return;
            }
            String nick = nameOf(main.getUser());
            h.nameView.setText(nick);
            h.contentView.setText(main.getContent());
            h.timeView.setText(main.getTime());
            h.itemView.setTag(R.id.type, 2);
            h.itemView.setTag(R.id.replyUserNick, nick);
            h.itemView.setTag(R.id.comment_id, main.getCommentId());
            h.itemView.setOnClickListener(inputClickListener);
            bindMenu(h.moreView, main.getHasMoreOpreate(), main.getCommentId(), main.getContent());
            return;
        }
        // Assumes position lies inside the list.
        ReplyBean reply = getList().get(position);
        String nick = nameOf(reply.getReplyUser());
        String target = nameOf(reply.getBereplyUser());
        h.nameView.setText(nick);
        // When the reply answers another user, the text gets a prefix, e.g. target "A" and content
        // "ok" show "回复 A：ok"; with no target the content shows alone.
        h.contentView.setText(target.isEmpty() ? reply.getContent() : "回复 " + target + "：" + reply.getContent());
        h.timeView.setText(reply.getTime());
        // 点回复即回复这条回复（type 3）
        h.itemView.setTag(R.id.type, 3);
        h.itemView.setTag(R.id.replyUserNick, nick);
        h.itemView.setTag(R.id.comment_id, reply.getCommentId());
        h.itemView.setOnClickListener(inputClickListener);
        bindMenu(h.moreView, reply.getHasMoreOpreate(), reply.getCommentId(), reply.getContent());
    }

    /** 菜单类型：可删除（自己的）为 1，否则 2（举报） */
    private void bindMenu(View moreView, Boolean ownComment, String commentId, String content) {
        // A null flag counts as not own, giving menu type 2; null id and content become "" so the
        // menu listener always reads non-null strings.
        moreView.setTag(R.id.type, Boolean.TRUE.equals(ownComment) ? 1 : 2);
        moreView.setTag(R.id.comment_id, commentId == null ? "" : commentId);
        moreView.setTag(R.id.comment_word, content == null ? "" : content);
        moreView.setOnClickListener(menuClickListener);
    }
}
