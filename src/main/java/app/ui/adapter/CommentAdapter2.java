/*
 * Lists the child comments of one parent, each as a single styled line in cmtText. The constructor
 * copies the given list into comments and stores parentId. Binding compares each comment's parent
 * id with parentId to pick a layout. A reply to the parent reads "name: content time", and a reply
 * to another child reads "name, answer text, parentName: content time". Names are tinted, the time
 * is drawn as an image, and the like icon colour follows isLike. The like area and the whole row
 * get listeners that receive this adapter and the holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ActionMarker;
import app.util2.AppUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class CommentAdapter2 extends RecyclerView.Adapter<CommentAdapter2.CommentViewHolder> {
    public static final String TAG = "f5";
    /**
     * Filled once in the constructor, so adding to or removing from the caller's list later does
     * not change it.
     */
    public List<VodTopicBean.CommentList> comments = new ArrayList<>();
    public Context context;
    public String parentId;
    public ActionMarker listener;
    public LayoutInflater inflater;

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout childLayout;
        public TextView cmtText;
        public ConstraintLayout zanLayout;
        public TextView zanCount;
        public IconFontTextView zanIcon;

        public CommentViewHolder(@NonNull View view) {
            super(view);
            this.zanLayout = (ConstraintLayout) view.findViewById(R.id.cl_child_zan);
            this.zanCount = (TextView) view.findViewById(R.id.tv_child_zan);
            this.zanIcon = (IconFontTextView) view.findViewById(R.id.icon_child_zan);
            this.cmtText = (TextView) view.findViewById(R.id.tv_child_cmt);
            this.childLayout = (ConstraintLayout) view.findViewById(R.id.vod_son_item);
        }
    }

    @Override
    @NonNull
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CommentViewHolder(this.inflater.inflate(R.layout.vod_topic_child_item, viewGroup, false));
    }

    /**
     * parentId must not be null, since binding calls equals on it for every row.
     */
    public CommentAdapter2(Context context, String parentId, List<VodTopicBean.CommentList> list, ActionMarker actionMarker) {
        this.context = context;
        this.parentId = parentId;
        this.listener = actionMarker;
        this.comments.addAll(list);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder commentViewHolder, int i) {
        if (!this.comments.isEmpty()) {
            VodTopicBean.CommentList commentList = this.comments.get(i);
            // Negative like counts show as 0; for example -3 gives "0" and 12 gives "12".
            commentViewHolder.zanCount.setText("" + Math.max(commentList.getThumbsupCnt(), 0));
            if (this.parentId.equals(commentList.getParentId())) {
                // The text is cleared first because the calls below append, and a recycled holder
                // still shows the previous comment's text.
                commentViewHolder.cmtText.setText("");
                SpannableString spannableString = new SpannableString(commentList.getUserName() + ": ");
                // The colour does not spread to text appended right after the span.
                spannableString.setSpan(new ForegroundColorSpan(this.context.getColor(R.color.color_5273A6)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString spannableString2 = new SpannableString(commentList.getContent());
                String formatSimpleTime = AppUtils.formatSimpleTime(commentList.getCreateDttm());
                SpannableString spannableString3 = new SpannableString(formatSimpleTime);
                Context context = this.context;
                // The time string is replaced by an ImageSpan of a bitmap that AppUtils draws at
                // size 12 in the hui45 colour, so it is styled apart from the TextView's own text
                // colour.
                spannableString3.setSpan(new ImageSpan(context, AppUtils.createTextBitmap(context, formatSimpleTime, 12, context.getColor(R.color.hui45))), 0, spannableString3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentViewHolder.cmtText.append(spannableString);
                commentViewHolder.cmtText.append(spannableString2);
                commentViewHolder.cmtText.append(" ");
                commentViewHolder.cmtText.append(spannableString3);
            } else {
                commentViewHolder.cmtText.setText("");
                // Here the comment answers another child comment: the author name, the
                // vod_son_answer string and the parent author's name come before the content and
                // time.
                SpannableString spannableString4 = new SpannableString(commentList.getUserName() + " ");
                spannableString4.setSpan(new ForegroundColorSpan(this.context.getColor(R.color.color_5273A6)), 0, spannableString4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString spannableString5 = new SpannableString(this.context.getResources().getString(R.string.vod_son_answer) + " ");
                SpannableString spannableString6 = new SpannableString(commentList.getParentName() + ": ");
                spannableString6.setSpan(new ForegroundColorSpan(this.context.getColor(R.color.color_5273A6)), 0, spannableString6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableString spannableString7 = new SpannableString(commentList.getContent());
                String formatSimpleTime2 = AppUtils.formatSimpleTime(commentList.getCreateDttm());
                SpannableString spannableString8 = new SpannableString(formatSimpleTime2);
                Context context = this.context;
                spannableString8.setSpan(new ImageSpan(context, AppUtils.createTextBitmap(context, formatSimpleTime2, 12, context.getColor(R.color.hui45))), 0, spannableString8.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentViewHolder.cmtText.append(spannableString4);
                commentViewHolder.cmtText.append(spannableString5);
                commentViewHolder.cmtText.append(spannableString6);
                commentViewHolder.cmtText.append(spannableString7);
                commentViewHolder.cmtText.append(" ");
                commentViewHolder.cmtText.append(spannableString8);
            }
            // A missing isLike is treated as "0"; only the exact string "1" colours the icon with
            // courseColor.
            if ("1".equals(Optional.ofNullable(commentList.getIsLike()).orElse("0"))) {
                commentViewHolder.zanIcon.setTextColor(this.context.getColor(R.color.courseColor));
            } else {
                commentViewHolder.zanIcon.setTextColor(this.context.getColor(R.color.hui45));
            }
            // New listeners are set on every bind, replacing those from an earlier use of this
            // holder; they get the holder rather than a fixed position.
            commentViewHolder.zanLayout.setOnClickListener(new CommentLikeClickListener(this, commentViewHolder));
            commentViewHolder.childLayout.setOnClickListener(new CommentReplyClickListener(this, commentViewHolder));
        }
    }
}
