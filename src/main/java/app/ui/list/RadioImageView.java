/*
 * Binds a single-choice subject whose options are shown as images in a two-column grid. The title
 * is built from an optional red asterisk, an optional sort number, the subject title and an
 * optional red score. The description line is shown or hidden. The options are filtered by the
 * subject's filterStr, then handed to VoteOptionAdapter2 with a SubjectSingleSelectListener built
 * from the same bean and filtered list. The title depends on QuestionnaireSurveyFragment's static
 * showNumber and sceneType as they stand at bind time. The layout manager and spacing decoration
 * are added only once per recycled holder.
 */
package app.ui.list;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.BaseRecyclerAdapter;
import app.questionnaire.QuestionnaireSurveyFragment;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SubjectBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 单选图片
 */
public class RadioImageView extends ItemViewBinder {
    public static final String TAG = "x1";
    public Context context;

    public RadioImageView(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        RadioImageHolder viewHolder = (RadioImageHolder) holder;
        SubjectBean subjectBean = (SubjectBean) item;
        SpannableStringBuilder textNameBuilder = new SpannableStringBuilder();
        // The asterisk is appended before anything else, so when present it is always character 0,
        // and the span from 0 to 1 colors exactly it.
        if (subjectBean.isRequired()) {
            textNameBuilder.append("*");
            int color = context.getResources().getColor(R.color.color_C7000B, null);
            textNameBuilder.setSpan(new ForegroundColorSpan(color),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Example: a required subject with sort order 3 and title Q, with showNumber true, gives
        // *3、Q at this point.
        if (QuestionnaireSurveyFragment.showNumber) {
            textNameBuilder.append(String.valueOf(subjectBean.getSortOrder())).append("、");
        }
        textNameBuilder.append(subjectBean.getTitle());

        // 题目后面加上分值
        if (QuestionnaireSurveyFragment.sceneType == 3) {
            // The start is the length before the bracket. For *3、Q (length 4) and score 5, the
            // span runs from 4 to 8 and covers (5分).
            int score_start_position = textNameBuilder.length();
            textNameBuilder.append("("); textNameBuilder.append(String.valueOf(subjectBean.getScore())); textNameBuilder.append("分)");
            textNameBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C7000B, null)),
                    score_start_position, textNameBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.titleView.setText(textNameBuilder);

        // The text is cleared as well as hidden, so a recycled holder does not keep the previous
        // subject's description.
        if(CommonUtils.isEmptyStr(subjectBean.getDescription())) {
            viewHolder.subTitleView.setVisibility(View.GONE);
            viewHolder.subTitleView.setText("");
        } else {
            viewHolder.subTitleView.setVisibility(View.VISIBLE);
            viewHolder.subTitleView.setText(subjectBean.getDescription());
        }

        // Recycled holders keep their layout manager, so one is set only when missing rather than
        // replaced on every bind.
        if (viewHolder.optionsView.getLayoutManager() == null) {
            viewHolder.optionsView.setLayoutManager(new GridLayoutManager(context, 2));
        }
        // Keeps the inner grid from taking focus and from joining nested scrolling with the outer
        // list.
        viewHolder.optionsView.setFocusable(false);
        viewHolder.optionsView.setNestedScrollingEnabled(false);
        // 设置间距，只添加一次
        if (viewHolder.optionsView.getItemDecorationCount() == 0) {
            // Without the count check, every rebind of a recycled holder would add another
            // decoration and the gaps would stack up. The gap is 15dp converted to pixels for this
            // context.
            AlternatingSpaceDecoration alternatingSpaceDecoration = new
                    AlternatingSpaceDecoration(this, CommonUtils.dp2px(context, 15.0F));
            viewHolder.optionsView.addItemDecoration(alternatingSpaceDecoration);
        }

        // 处理过滤过的Options列表
        List<SubjectBean.Options> filteredOptionList = new ArrayList<>();
        // TextUtils.isEmpty treats null and "" alike, and in that case every option is kept as-is.
        // With a filter set, null options or options without content are skipped. The match is a
        // case-sensitive substring test, so filter A keeps Plan A but not plan a.
        String filterStr = subjectBean.getFilterStr();
        if (TextUtils.isEmpty(filterStr)) {
            filteredOptionList.addAll(subjectBean.getOptions());
        } else {
            for (SubjectBean.Options options : subjectBean.getOptions()) {
                if (options == null || options.getContent() == null) {
                    continue;
                }
                if (options.getContent().contains(filterStr)) {
                    filteredOptionList.add(options);
                }
            }
        }

        // The adapter and the listener below receive the same filteredOptionList instance and the
        // same subjectBean.
        BaseRecyclerAdapter optionAdapter = new VoteOptionAdapter2(this,
                context, R.layout.subject_options_radio_image_item,
                filteredOptionList, subjectBean);
        viewHolder.optionsView.setAdapter(optionAdapter);
        SubjectSingleSelectListener subjectSingleSelectListener =
                new SubjectSingleSelectListener(subjectBean, filteredOptionList,
                        optionAdapter);
        // A new adapter and click listener are created on every bind and replace whatever the
        // recycled holder had.
        optionAdapter.childClickListener = subjectSingleSelectListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.subject_radio_image_item, parent, false);
        return new RadioImageHolder(view);
    }

    /**
     * Caches the title, description and options views once per inflated row.
     */
    public static class RadioImageHolder extends RecyclerView.ViewHolder {

        public TextView titleView, subTitleView;
        public RecyclerView optionsView;

        public RadioImageHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvName);
            subTitleView = itemView.findViewById(R.id.tv_sub_title);
            optionsView = itemView.findViewById(R.id.rv_options);
        }
    }
}
