/*
 * Draws each option row of a question: it shows the option text, hides the vote count and vote
 * icon, and marks the row and its check icon selected when the question's selected id list
 * contains the option's id.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SubjectBean;

import java.util.List;

public class SubjectOptionAdapter extends BaseRecyclerAdapter
{
    public final SubjectBean subject;

    public SubjectOptionAdapter(SubjectSingleAdapter surveyBean, Context context, int layoutResId, List dataList, SubjectBean subject)
    {
        super(context, layoutResId, dataList);
        this.subject = subject;
    }

    @Override
    public void convert(CommonViewHolder holder, Object object, int position)
    {
        // Items are cast to SubjectBean.Options; any other item type throws ClassCastException.
        SubjectBean.Options options = (SubjectBean.Options)object;
        TextView tvName = holder.itemView.findViewById(R.id.tvName);
        TextView tvVoteCount = holder.itemView.findViewById(R.id.tv_vote_count);
        ImageView imgVote = holder.itemView.findViewById(R.id.img_vote);
        ImageView imgCheck = holder.itemView.findViewById(R.id.checkIV);
        tvName.setText(options.getContent());
        // 不显示选项投票数
        tvVoteCount.setVisibility(View.GONE);
        imgVote.setVisibility(View.GONE);
        // 根据选项选择情况显示背景
        holder.itemView.setSelected(subject.getSelectOptionIdList().contains(options.getOptionId()));
        imgCheck.setSelected(subject.getSelectOptionIdList().contains(options.getOptionId()));
    }
}
