/*
 * RecyclerView adapter for top-level comments with their replies. addItems fills the list,
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills name, avatar, text, time,
 * like state and the reply area from a VodTopicBean. Clicks on the row, the like area and the
 * more-replies row go to listener objects built with this adapter and the holder. The reply layout
 * is handed the shared ItemEventListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.app.vu.pagersnap.utils.VerticalCommentLayout;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import app.ui.listener.ItemEventListener;

public class CommentAdapter extends RecyclerView.Adapter {
    public static final String TAG;
    public Context context;
    public final ItemEventListener listener;
    public LayoutInflater inflater;
    public List<VodTopicBean> items;

    static {
        TAG = "b2";
    }

    public CommentAdapter(Context context, ItemEventListener listener) {
        this.items = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * indexFlag true replaces the list and false appends: with 10 items, adding 5 gives 5 or 15
     * items. No notify happens here, so the caller must refresh the view.
     */
    public void addItems(List<VodTopicBean> list, boolean indexFlag) {
        if (indexFlag) {
            items.clear();
        }
        items.addAll(list);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = this.inflater.inflate(R.layout.comment_item, parent, false);
        return new CommentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder cpvHolder, int pos) {
        CommentViewHolder holder = (CommentViewHolder) cpvHolder;
        if (!this.items.isEmpty()) {
            VodTopicBean bean = this.items.get(pos);
            String nickName = bean.getUserName();
            // An empty name is replaced by a fixed fallback, and the avatar text below takes this
            // name's first character, so the name must be non-empty by then.
            if (CommonUtils.isEmptyStr(nickName)) {
                nickName = "游客";
            }
            holder.nameView.setText(nickName);
            // Only the exact string "1" shows the top label; null or any other value hides it.
            if ("1".equals(bean.getIsTop())) {
                holder.topView.setVisibility(View.VISIBLE);
            } else {
                holder.topView.setVisibility(View.GONE);
            }
            holder.avatarText.setText(nickName.substring(0, 1));
            ImageUtils.loadImageWithPlaceholder(this.context, bean.getHeadUrl(), holder.headImage, R.mipmap.def_head);
            holder.contentView.setText(bean.getContent());
            holder.timeView.setText(CommonUtils.formatSimpleTime(bean.getCreateDttm()));

            int temp;
            int zanNums;
            TextView zanView;
            IconFontTextView zanIcon;
            String commentId;
            String isLike;
            zanIcon = holder.zanIcon;
            zanView = holder.zanCountView;
            commentId = bean.getCommentId();
            // A missing like flag counts as "0", meaning not liked.
            isLike = Optional.ofNullable(bean.getIsLike()).orElse("0");
            // Negative counts become 0, and 0 shows an empty label rather than "0": -3 and 0 both
            // show nothing, and 7 shows "7".
            zanNums = Math.max(bean.getThumbsupCnt(), 0);
            if (zanNums > 0) {
                zanView.setText("" + zanNums);
            } else {
                zanView.setText("");
            }

            // Liked rows color the icon with pager_snap_zan_red and all others with hui45; both
            // branches set a color, so a recycled row never keeps the old one.
            if ("1".equals(isLike)) {
                Context context = this.context;
                temp = R.color.pager_snap_zan_red;
                zanIcon.setTextColor(context.getColor(temp));
            } else {
                Context context = this.context;
                int temp2 = R.color.hui45;
                zanIcon.setTextColor(context.getColor(temp2));
            }
            // Listeners are created on each bind and hold the holder, so they act on whichever
            // item the view currently shows.
            holder.childLayout.setOnClickListener(new HolderClickListener(this, holder));
            holder.zanLayout.setOnClickListener(new LikeClickListener(this, holder));
            // With no replies, both the more row and the reply layout are hidden; requireNonNull
            // fails fast if the inflated row lacks the reply view.
            if (CommonUtils.isEmptyList(bean.getCommentList())) {
                holder.moreLayout.setVisibility(View.GONE);
                Objects.requireNonNull(holder.commentLayout);
                holder.commentLayout.setVisibility(View.GONE);
            } else {
                // The more row shows only when fewer replies are loaded than exist and the total
                // exceeds 2. Total 5 with 2 loaded shows it; total 3 with 3 loaded hides it, and
                // so does total 2 with 1 loaded.
                if (bean.getCommentTotal() == bean.getCommentList().size()) {
                    holder.moreLayout.setVisibility(View.GONE);
                } else if (bean.getCommentTotal() > 2) {
                    holder.moreLayout.setVisibility(View.VISIBLE);
                    holder.moreLayout.setOnClickListener(new CommentMoreClickListener(this, bean, holder));
                } else {
                    holder.moreLayout.setVisibility(View.GONE);
                }

                holder.commentLayout.setVisibility(View.VISIBLE);
                // The reply layout is given the loaded count, not getCommentTotal, as its total.
                int current_size = bean.getCommentList().size();
                holder.commentLayout.setTotalCount(current_size);
                holder.commentLayout.setParentCommentId(bean.getCommentId());
                // The reply layout gets this row's position, the parent comment id and the
                // adapter's ItemEventListener before its child views are rebuilt from the loaded
                // replies.
                holder.commentLayout.setPosition(holder.getAdapterPosition());
                holder.commentLayout.setOnTopicChildListener(listener);
                holder.commentLayout.updateChildViews(bean.getCommentList(), current_size, false);
            }
        }
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets values on these
     * fields.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
      public TextView avatarText;
      public ConstraintLayout childLayout;
      public VerticalCommentLayout commentLayout;
      public TextView contentView;
      public ImageView headImage;
      public ConstraintLayout moreLayout;
      public TextView nameView;
      public TextView timeView;
      public TextView topView;
      public IconFontTextView zanIcon;
      public ConstraintLayout zanLayout;
      public TextView zanCountView;

      public CommentViewHolder(View view) {
         super(view);
         this.avatarText = (TextView) view.findViewById(R.id.tv_head);
         this.headImage = (ImageView) view.findViewById(R.id.iv_head);
         this.nameView = (TextView) view.findViewById(R.id.tv_name);
         this.zanCountView = (TextView) view.findViewById(R.id.tv_zan);
         this.contentView = (TextView) view.findViewById(R.id.tv_desc);
         this.zanLayout = (ConstraintLayout) view.findViewById(R.id.cl_zan);
         this.zanIcon = (IconFontTextView) view.findViewById(R.id.icon_zan);
         TextView moreView = (TextView) view.findViewById(R.id.tv_more);
         this.childLayout = (ConstraintLayout) view.findViewById(R.id.cl_child_item);
         TextView examineView = (TextView) view.findViewById(R.id.tv_examine);
         this.timeView = (TextView) view.findViewById(R.id.tvTimer);
         this.commentLayout = (VerticalCommentLayout) view.findViewById(R.id.verticalCommentLayout);
         this.moreLayout = (ConstraintLayout) view.findViewById(R.id.cl_more);
         this.topView = (TextView) view.findViewById(R.id.tvTop);
      }
   }
}
