/*
 * Binds one option card inside a question's grid. It shows the image, a numbered title and a vote
 * bar, and switches between selected and unselected states. The state comes from whether the
 * option's id is in the question's list of selected option ids. The parent SubjectAdapter supplies
 * the context, and the bean passed in supplies totals and selections.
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

public class SubjectOptionAdapter2 extends BaseRecyclerAdapter {

	/**
	 * Parent binder. Only its context is read here.
	 */
	public final SubjectAdapter subjectAdapter;
	/**
	 * The question whose total count and selected ids drive every option's bar.
	 */
	public final SubjectBean subjectBean;

	public SubjectOptionAdapter2(SubjectAdapter subjectAdapter, Context context, int layoutId, List data, SubjectBean subjectBean) {
		super(context, layoutId, data);
		this.subjectAdapter = subjectAdapter;
		this.subjectBean = subjectBean;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void convert(CommonViewHolder helper, Object item, int position) {
		SubjectBean.Options optionData = (SubjectBean.Options)item;

		// Views are looked up on every convert call, not cached in the holder.
		ImageView iv_img = (ImageView) helper.itemView.findViewById(R.id.ivImg);
		TextView tvTitle = (TextView) helper.itemView.findViewById(R.id.tvTitle);
		ProgressBar pbVoteCount = (ProgressBar) helper.itemView.findViewById(R.id.pb_vote_count);
		TextView tvVoteCount = (TextView) helper.itemView.findViewById(R.id.tv_vote_count);
		ImageView checkIV = (ImageView) helper.itemView.findViewById(R.id.checkIV);

		TextView tvBtnName = (TextView) helper.itemView.findViewById(R.id.tv_btn_name);
		LinearLayout liBtn = (LinearLayout) helper.itemView.findViewById(R.id.lin_btn);

		String imgPath = optionData.getUrl();

		ImageUtils.loadImageWithDefault(subjectAdapter.context, imgPath, iv_img);

		// For example, sort order 3 with content "Red" shows "3. Red".
		tvTitle.setText(optionData.getSortOrder() + ". " + optionData.getContent());
		int totalVoteCount = subjectBean.getRecycleCount();
		// The bar's maximum is the question's count plus one per selected id. For example, a count
		// of 10 with one selection gives a maximum of 11.
		pbVoteCount.setMax(totalVoteCount + subjectBean.getSelectOptionIdList().size());//总的投票数
		if (subjectBean.getSelectOptionIdList().contains(optionData.getOptionId())) {
			//选中状态
			pbVoteCount.setProgress(optionData.getRecycleCount() + 1);//每个的投票数
			tvVoteCount.setText(String.valueOf(optionData.getRecycleCount() + 1));//每个的投票数
			checkIV.setSelected(true);
			tvBtnName.setText("已选择");
			// Marking the row and check icon as selected lets state-list drawables show the chosen
			// look.
			helper.itemView.setSelected(true);

		} else {
			// An unselected option shows its raw count. For example, 2 shows 2 of 11 with the
			// label "选择".
			pbVoteCount.setProgress(optionData.getRecycleCount());//每个的投票数
			tvVoteCount.setText(String.valueOf(optionData.getRecycleCount()));//每个的投票数
			checkIV.setSelected(false);
			tvBtnName.setText("选择");
			helper.itemView.setSelected(false);
		}
	}
}
