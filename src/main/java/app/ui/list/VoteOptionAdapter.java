/*
 * Draws the options of a multiple-choice question inside SubjectCheckboxAdapter's nested list.
 * Each row shows the option's sort order and content, and its selected state comes from the
 * SubjectBean's selected option ids. When the question shows vote counts, a count and a vote icon
 * appear on the selected options only.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SubjectBean;

import java.util.List;

public class VoteOptionAdapter extends BaseRecyclerAdapter {

    /**
     * Selection is read from this bean on every bind, so rows are redrawn from it and no state is
     * kept here.
     */
    public final SubjectBean subject;

    public VoteOptionAdapter(SubjectCheckboxAdapter checkboxAdapter, Context context,
                             int layoutRid, List data, SubjectBean subject) {
        super(context, layoutRid, data);
        this.subject = subject;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(CommonViewHolder holder, Object item, int position) {
        SubjectBean.Options optItem = ((SubjectBean.Options) item);
        TextView tvName = (TextView) holder.itemView.findViewById(R.id.tvName);
        TextView tvCount = (TextView) holder.itemView.findViewById(R.id.tv_vote_count);
        ImageView imgVote = (ImageView) holder.itemView.findViewById(R.id.img_vote);
        ImageView checkImg = (ImageView) holder.itemView.findViewById(R.id.checkIV);

        // Sort order 1 and content "Yes" give "1. Yes".
        tvName.setText(optItem.getSortOrder() + ". " + optItem.getContent());
        // A selected option with getRecycleCount() 4 shows "5". Other options hide the count with
        // INVISIBLE, which keeps its space in the layout.
        if (this.subject.isShowVoteCount() && this.subject.getSelectOptionIdList().contains(optItem.getOptionId())) {
            tvCount.setVisibility(View.VISIBLE);
            imgVote.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(optItem.getRecycleCount() + 1));
        } else {
            tvCount.setVisibility(View.INVISIBLE);
            imgVote.setVisibility(View.INVISIBLE);
        }
        // The row and its check image get the same selected flag.
        holder.itemView.setSelected(this.subject.getSelectOptionIdList().contains(optItem.getOptionId()));
        checkImg.setSelected(this.subject.getSelectOptionIdList().contains(optItem.getOptionId()));
    }
}
