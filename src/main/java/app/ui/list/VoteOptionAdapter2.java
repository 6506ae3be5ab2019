/*
 * Binds one image option of a vote question. It loads the option's image, shows "sortOrder.
 * content", draws the option's share of votes and marks the row selected. The subject's selected
 * option list is shared with whatever updates the selection. It decides both the selected state
 * and the extra vote counted for this option. The parent RadioImageView supplies the context for
 * image loading.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SubjectBean;

import java.util.List;

public class VoteOptionAdapter2 extends BaseRecyclerAdapter {
   //图片布局适配器
    public final RadioImageView parentAdapter;
    /**
     * The question whose selected option ids and total recycleCount drive every row of this
     * adapter.
     */
    public final SubjectBean subject;

    public VoteOptionAdapter2(RadioImageView radioImageView, Context context, int layoutId, List data, SubjectBean subject) {
        super(context, layoutId, data);
        this.parentAdapter = radioImageView;
        this.subject = subject;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(CommonViewHolder commonViewHolder, Object object, int position) {
        SubjectBean.Options model = (SubjectBean.Options) object;

        ImageView ivImg = commonViewHolder.itemView.findViewById(R.id.ivImg);
        TextView tvTitle = commonViewHolder.itemView.findViewById(R.id.tvTitle);
        ProgressBar progressBar = commonViewHolder.itemView.findViewById(R.id.pb_vote_count);
        TextView tvVoteCount = commonViewHolder.itemView.findViewById(R.id.tv_vote_count);
        ImageView checkIv = commonViewHolder.itemView.findViewById(R.id.checkIV);
        TextView tvBtnName = commonViewHolder.itemView.findViewById(R.id.tv_btn_name);
        LinearLayout linBtn = commonViewHolder.itemView.findViewById(R.id.lin_btn);

        String url = model.getUrl();
        //加载图片
        ImageUtils.loadImageWithDefault(this.parentAdapter.context, url, ivImg);

        tvTitle.setText(model.getSortOrder() +". "+ model.getContent());

        // A selected option is shown with one extra vote on top of its own recycleCount.
        boolean isSelect = subject.getSelectOptionIdList().contains(model.getOptionId());
        //总投票数
        int baseCount = subject.getRecycleCount() ;

        //投票进度条
        progressBar.setMax(baseCount + subject.getSelectOptionIdList().size());
        // The maximum is the subject's total recycleCount plus the number of selected options, so
        // the selections count in the total as well as in their options. With a total of 10, one
        // selected option and this option at 3, a selected row shows 4 of 11 and an unselected row
        // shows 3 of 11.
        if(isSelect){
            progressBar.setProgress(model.getRecycleCount()+1);
            tvVoteCount.setText( (model.getRecycleCount()+1 )+"");
        }else {
            progressBar.setProgress(model.getRecycleCount());
            tvVoteCount.setText( (model.getRecycleCount())+"");
        }

        // The check icon, the row view and the button text ("已选择" or "选择") all follow the same
        // selection test.
        checkIv.setSelected(isSelect);
        tvBtnName.setText(isSelect ? "已选择" : "选择");
        commonViewHolder.itemView.setSelected(isSelect);

    }


}
