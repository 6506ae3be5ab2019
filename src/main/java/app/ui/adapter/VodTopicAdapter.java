/*
 * Shows replay topic comments. Each row has the author's name with a first-character avatar, the
 * like count and state, the content followed by the creation time drawn as an inline image, and a
 * nested list of child comments. Row taps reach itemListener through CommentItemClickListener,
 * like taps go to LikeClickListener2, and the more button gets a CountClickListener when more
 * replies exist than are loaded. Each holder keeps its own CommentAdapter2 and the comment id it
 * was built for, so a rebind to the same topic refills that adapter and a different topic gets a
 * new one.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ActionMarker;
import app.ui.listener.ItemEventListener;
import app.util2.AppUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * 功能：回看话题评论
 * 类：VodTopicAdapter
 */
public class VodTopicAdapter extends RecyclerView.Adapter {
    public static final String TAG = VodTopicAdapter.class.getSimpleName();
    /**
     * The click listeners read and write this list by adapter position, so its order must match
     * the rows.
     */
    public List<VodTopicBean> topics = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    /**
     * May be null; CommentItemClickListener checks for that before calling it.
     */
    public ItemEventListener itemListener;
    /**
     * Shared by every child-comment adapter this class creates; it leads a reply back to this
     * adapter's itemListener.
     */
    public ActionMarker emptyListener = new HostListener(this);

    public static final class HostListener implements ActionMarker {
        public final VodTopicAdapter host;

        public HostListener(VodTopicAdapter host) {
            this.host = host;
        }
    }

    public VodTopicAdapter(Context context, ItemEventListener itemListener) {
        this.context = context;
        this.itemListener = itemListener;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Returns before touching any view, leaving a recycled row as it was.
        if (topics.isEmpty()) return;
        VodTopicBean topic = topics.get(position);
        String userName = topic.getUserName();
        vh.nameText.setText(userName);
        // Negative counts are shown as zero: -1 displays "0".
        int thumbsupCnt = Math.max(topic.getThumbsupCnt(), 0);
        vh.thumbsUpText.setText(thumbsupCnt + "");
        // userName must be non-null and at least one character long for substring(0, 1).
        vh.headText.setText(userName.substring(0, 1));
        // Cleared first because the text below is built with append, which would otherwise add to
        // the recycled row's text.
        vh.contentText.setText("");
        String content = topic.getContent();
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        String formatTime = AppUtils.formatSimpleTime(topic.getCreateDttm());
        // The time is drawn into a bitmap at size 12 in hui45, and the ImageSpan covers the whole
        // time string, so it shows as one image after a space.
        Bitmap bitmap = AppUtils.createTextBitmap(context, formatTime, 12, context.getColor(R.color.hui45));
        ImageSpan txtSpan = new ImageSpan(context, bitmap);
        SpannableStringBuilder ssb2 = new SpannableStringBuilder(formatTime);
        ssb2.setSpan(txtSpan, 0, ssb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vh.contentText.append(ssb);
        vh.contentText.append(" ");
        vh.contentText.append(ssb2);

        // A null isLike counts as "0", giving the unliked colour.
        String isLike = Optional.ofNullable(topic.getIsLike()).orElse("0");
        if ("1".equals(isLike)) vh.thumbsUpIcon.setTextColor(context.getColor(R.color.courseColor));
        else vh.thumbsUpIcon.setTextColor(context.getColor(R.color.hui45));

        // New listeners each bind; they read the position at click time, not this bind's position.
        vh.commentItemLayout.setOnClickListener(new CommentItemClickListener(this, vh));
        vh.thumbsUpLayout.setOnClickListener(new LikeClickListener2(this, vh));

        // 子评论列表
        if (topic.getCommentList() == null) {
            vh.moreText.setVisibility(View.GONE);
            vh.commentList.setVisibility(View.GONE);
        } else {
            // Example: total 5 with 2 loaded shows more; total 2 with 1 loaded hides it; equal
            // counts always hide it.
            if (topic.getCommentTotal() == topic.getCommentList().size()) { // 子评论个数相等，隐藏更多按钮
                vh.moreText.setVisibility(View.GONE);
            } else if (topic.getCommentTotal() > 2) { // 子评论个数大于2，显示更多按钮
                vh.moreText.setVisibility(View.VISIBLE);
                vh.moreText.setOnClickListener(new CountClickListener(this, vh));
            } else {
                vh.moreText.setVisibility(View.GONE);
            }
            vh.commentList.setVisibility(View.VISIBLE);
            // 子评论列表
            if (vh.commentAdapter == null || !Objects.equals(vh.boundCommentId, topic.getCommentId())) {
                // The child adapter is created when the holder has none or is bound to a different
                // topic, and it is given that topic's comment id.
                vh.commentAdapter = new CommentAdapter2(context, topic.getCommentId(), topic.getCommentList(), emptyListener);
                // Kept so the next bind can tell whether this adapter still belongs to the topic;
                // Objects.equals also treats two null ids as the same.
                vh.boundCommentId = topic.getCommentId();
                LinearLayoutManager layoutManager = new LinearLayoutManager(null, RecyclerView.VERTICAL, false);
                // A fixed size and no nested scrolling keep the child list from scrolling on its
                // own inside the outer list; up to 300 off-screen child views are kept before
                // recycling.
                vh.commentList.setHasFixedSize(true);
                vh.commentList.setNestedScrollingEnabled(false);
                vh.commentList.setItemViewCacheSize(300);
                vh.commentList.setLayoutManager(layoutManager);
                vh.commentList.setAdapter(vh.commentAdapter);
            } else {
                // On a holder rebound to the same topic the existing adapter's list is refilled in
                // place and fully refreshed.
                List<VodTopicBean.CommentList> comments = topic.getCommentList();
                vh.commentAdapter.comments.clear();
                vh.commentAdapter.comments.addAll(comments);
                vh.commentAdapter.notifyDataSetChanged();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.vod_topic_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * commentAdapter and boundCommentId start null and are set on the first bind whose topic has a
     * comment list.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView headText;
        public TextView nameText;
        public TextView thumbsUpText;
        public TextView contentText;
        public ConstraintLayout thumbsUpLayout;
        public IconFontTextView thumbsUpIcon;
        public RecyclerView commentList;
        public TextView moreText;
        public ConstraintLayout commentItemLayout;
        public CommentAdapter2 commentAdapter;
        public Object boundCommentId;

        public ViewHolder(View itemView) {
            super(itemView);
            headText = itemView.findViewById(R.id.tv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            thumbsUpText = itemView.findViewById(R.id.tv_zan);
            contentText = itemView.findViewById(R.id.tv_desc);
            thumbsUpLayout = itemView.findViewById(R.id.cl_zan);
            thumbsUpIcon = itemView.findViewById(R.id.icon_zan);
            commentList = itemView.findViewById(R.id.rv_child_comment);
            moreText = itemView.findViewById(R.id.tv_more);
            commentItemLayout = itemView.findViewById(R.id.cl_child_item);
        }
    }
}
