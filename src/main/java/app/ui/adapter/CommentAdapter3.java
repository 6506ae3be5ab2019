/*
 * Binds comments to all_comment_item rows: author name, content, formatted creation time and an
 * avatar with a default head placeholder. The comment icon is hidden only on comments written by
 * the logged-in user, found by comparing each comment's user id with the id of the current user
 * bean. Callers fill the public comments list, which starts empty, so the list shows nothing until
 * data is added.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.ImageUtils;
import app.util.LoginHelper;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.CommentBean;
import com.jd.jt2.lib.widget.IconFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表适配器
 */
public class CommentAdapter3 extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Starts as an empty list, so getItemCount returns 0 until a caller adds comments or replaces
     * the list.
     */
    public List<CommentBean> comments=new ArrayList<>();

    public CommentAdapter3(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }



    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        CommentBean bean = comments.get(i);
        CommentViewHolder h = (CommentViewHolder)holder;
        h.nameView.setText(bean.getUserName());
        h.descView.setText(bean.getContent());
        // createDttm must hold a plain integer string; Long.parseLong throws on null, blank or
        // non-numeric text, and the long is then formatted by CommonUtils.formatSimpleTime.
        h.timeView.setText(CommonUtils.formatSimpleTime(Long.parseLong(bean.getCreateDttm())));

        // The id is read from the application's user bean before the login check, so that bean
        // must be present even when nobody is logged in.
        String userId = AppApplication.instance.getUserBean().userId;
        // The icon is hidden only when a user is logged in and wrote this comment; in every other
        // case, including logged-out users, it is shown.
        if (LoginHelper.isLoggedIn()) {
            // equals is called on the comment's user id, so each comment must carry a non-null id.
            if (bean.getUserId().equals(userId)) {
                h.commentIcon.setVisibility(View.GONE);
            } else {
                h.commentIcon.setVisibility(View.VISIBLE);
            }
        } else {
            h.commentIcon.setVisibility(View.VISIBLE);
        }

        // R.mipmap.def_head is the placeholder for the avatar while it loads.
        ImageUtils.loadImageWithPlaceholder(context,bean.getHeadUrl(),h.headImage, R.mipmap.def_head);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CommentViewHolder(inflater.inflate(R.layout.all_comment_item,viewGroup,false));
    }

    /**
     * The holder is static and keeps only the views that onBindViewHolder writes to.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView headImage;

        public TextView nameView;
        public TextView descView;
        public TextView timeView;
        public IconFontTextView commentIcon;
        public CommentViewHolder(@NonNull View view) {
            super(view);
            headImage = view.findViewById(R.id.ivHead);
            nameView = view.findViewById(R.id.tvName);
            descView = view.findViewById(R.id.tvDesc);
            timeView = view.findViewById(R.id.tvTimer);
            TextView examineView = view.findViewById(R.id.tvExamine);
            TextView zanCountView = view.findViewById(R.id.tvZanCount);
            TextView moreView = view.findViewById(R.id.tvMore);
            IconFontTextView zanIcon = view.findViewById(R.id.iconZan);
            commentIcon = view.findViewById(R.id.iconCmt);
            ConstraintLayout childCommentLayout = view.findViewById(R.id.clChildComment);
            RecyclerView childRecyclerView = view.findViewById(R.id.rvChildComment);
        }
    }
}
