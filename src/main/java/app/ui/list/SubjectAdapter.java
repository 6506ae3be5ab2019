/*
 * Binds one questionnaire question that shows image options in two columns. It builds the title
 * text with spans from the bean and from static flags on QuestionnaireSurveyFragment, and shows or
 * hides the description. It then filters the options by the bean's filter string and attaches a
 * new SubjectOptionAdapter2 with its child click listener to the inner grid.
 */
package app.ui.list;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.questionnaire.QuestionnaireSurveyFragment;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SubjectBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class SubjectAdapter extends ItemViewBinder {

	public static final String TAG = "k1";

	/**
	 * Context for resources, dp conversion and the inner adapter.
	 */
	public Context context;

	public SubjectAdapter(Context context){
		this.context = context;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
		SubjectHolder subjectHolder = (SubjectHolder) holder;
		SubjectBean bean = (SubjectBean)data;

		SpannableStringBuilder ssb = new SpannableStringBuilder();
		// Length of the "*" marker, so the red span covers only that one character at index 0.
		int checkboxSpabLength = 1;
		if(bean.isRequired()){
			ssb.append("*");
			ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C7000B)), 0, checkboxSpabLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// Static flag shared by every bound question. A change applies only to rows bound after
		// it.
		if(QuestionnaireSurveyFragment.showNumber){
			ssb.append(String.valueOf(bean.getSortOrder()))
					.append("、");
		}
		ssb.append(bean.getTitle());

		// For sceneType 3, the score is appended in red after the title. For example, a required
		// question with numbering on, sort order 2, title "Q" and score 5 becomes "*2、Q(5分)", with
		// "*" and "(5分)" in red.
		if (QuestionnaireSurveyFragment.sceneType == 3) {
			int start = ssb.length();
			ssb.append("(").append(String.valueOf(bean.getScore())).append("分)");
			ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C7000B, null)),
					start, ssb.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		subjectHolder.titleText.setText(ssb);
		// Empty text is also set when the description is hidden, so a recycled holder does not
		// keep the previous question's description.
		if (CommonUtils.isEmptyStr(bean.getDescription())) {
			subjectHolder.subTitleText.setVisibility(View.GONE);
			subjectHolder.subTitleText.setText("");
		} else {
			subjectHolder.subTitleText.setVisibility(View.VISIBLE);
			subjectHolder.subTitleText.setText(bean.getDescription());
		}

		// The two-span grid is set only once per holder. GridSpacingDecoration relies on this to
		// tell even positions (left) from odd ones (right).
		if(subjectHolder.optionList.getLayoutManager() == null) {
			subjectHolder.optionList.setLayoutManager(new GridLayoutManager(context, 2));
		}
		subjectHolder.optionList.setFocusable(false);
		subjectHolder.optionList.setNestedScrollingEnabled(false);
		int dp15 = CommonUtils.dp2px(context, 15);
		// The decoration count guard stops each rebind from adding another 15dp spacing on top of
		// the first.
		if (subjectHolder.optionList.getItemDecorationCount() == 0) {
			subjectHolder.optionList.addItemDecoration(new GridSpacingDecoration(this, dp15));
		}
		List<SubjectBean.Options> optionList = new ArrayList<>();
		String key = bean.getFilterStr();
		// No filter string keeps every option. Otherwise only options whose content contains the
		// key are kept, and null options or null content are skipped. For example, key "A" with
		// contents "AB", "C" and null keeps just "AB".
		if (TextUtils.isEmpty(key)) {
			optionList.addAll(bean.getOptions());
		} else {
			for (SubjectBean.Options b : bean.getOptions()) {
				if (b == null) {
					continue;
				}
				if (b.getContent() == null) {
					continue;
				}
				if (b.getContent().contains(key))
					optionList.add(b);
			}
		}
		// A fresh list and adapter are built on every bind, so the grid reflects the current bean
		// and filter.
		SubjectOptionAdapter2 adapter = new SubjectOptionAdapter2(this, context,
				R.layout.subject_options_checkbox_image_item, optionList, bean);
		subjectHolder.optionList.setAdapter(adapter);
		// Set after the adapter is built and attached, on that same instance, so option clicks go
		// to this question's bean.
		adapter.childClickListener = new SubjectOptionClickListener2(this, adapter, bean);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View view = inflater.inflate(R.layout.subject_checkbox_image_item, parent, false);
		return new SubjectHolder(view);
	}

	public static class SubjectHolder extends RecyclerView.ViewHolder {
		public TextView titleText;
		public TextView subTitleText;
		public RecyclerView optionList;

		public SubjectHolder(@NonNull View view) {
			super(view);

			titleText = (TextView)view.findViewById(R.id.tvName);
			subTitleText = (TextView) view.findViewById(R.id.tv_sub_title);
			optionList = (RecyclerView) view.findViewById(R.id.rv_options);
		}
	}
}
