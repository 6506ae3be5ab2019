/*
 * Draws each option row of a text-choice subject. The label is sort order plus content. A vote
 * count and icon appear only when the subject shows counts and the option is selected. The row and
 * its check icon are marked selected from the subject bean's selectOptionIdList, so the selection
 * is read from the bean on every bind.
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

public class RadioTextOptionAdapter extends BaseRecyclerAdapter {

    public final SubjectBean bean;

    public RadioTextOptionAdapter(RadioTextView binder, Context context, int layoutResId,
                           List dataList, SubjectBean bean) {
        super(context, layoutResId, dataList);
        this.bean = bean;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(CommonViewHolder holder, Object item, int position) {
        SubjectBean.Options options = (SubjectBean.Options) item;
        View itemV = holder.itemView;
        TextView tvName = itemV.findViewById(R.id.tvName);
        TextView tv_vote_count = itemV.findViewById(R.id.tv_vote_count);
        ImageView img_vote = itemV.findViewById(R.id.img_vote);
        ImageView checkIV = itemV.findViewById(R.id.checkIV);

        // For sort order 2 and content Yes the label reads 2. Yes.
        tvName.setText(options.getSortOrder() + ". " + options.getContent());

        // 显示票数
        if (bean.isShowVoteCount() && bean.getSelectOptionIdList().contains(options.getOptionId())) {
            tv_vote_count.setVisibility(View.VISIBLE);
            img_vote.setVisibility(View.VISIBLE);
            tv_vote_count.setText(String.valueOf(options.getRecycleCount() + 1));
        } else {
            // INVISIBLE rather than GONE keeps the space reserved, so rows do not shift when the
            // selection changes.
            tv_vote_count.setVisibility(View.INVISIBLE);
            img_vote.setVisibility(View.INVISIBLE);
        }

        // 选择效果
        itemV.setSelected(bean.getSelectOptionIdList().contains(options.getOptionId()));
        checkIV.setSelected(bean.getSelectOptionIdList().contains(options.getOptionId()));
    }
}
