/*
 * Binds a subject whose options are shown as text in a vertical list. Its title logic matches
 * RadioImageView: optional red asterisk, optional sort number, title and optional red score. The
 * title reads QuestionnaireSurveyFragment's static showNumber and sceneType at bind time. Options
 * are filtered by filterStr, then handed to RadioTextOptionAdapter with a
 * SubjectMultiSelectListener built from the same bean, filtered list and adapter. Unlike the image
 * grid, no spacing decoration is added.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.questionnaire.QuestionnaireSurveyFragment;
import app.ui.recycler.BaseRecyclerAdapter;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SubjectBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 单选文本
 */
public class RadioTextView extends ItemViewBinder {

    public static final String TAG = "z1";


    public Context context;

    public RadioTextView(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                  @NonNull Object data) {
        RadioTextHolder viewHolder = (RadioTextHolder) holder;
        SubjectBean subjectBean = (SubjectBean) data;

        SpannableStringBuilder textNameBuilder = new SpannableStringBuilder();
        // The asterisk is always the first character when present, so the span from 0 to 1 colors
        // only it.
        if (subjectBean.isRequired()) {
            textNameBuilder.append("*");
            int color =  context.getResources().getColor(R.color.color_C7000B, null);
            textNameBuilder.setSpan(new ForegroundColorSpan(color),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Example: sort order 7 with showNumber true puts 7、 before the title.
        if (QuestionnaireSurveyFragment.showNumber) {
            textNameBuilder.append(String.valueOf(subjectBean.getSortOrder())).append("、");
        }
        textNameBuilder.append(subjectBean.getTitle());

        // 题目后面加上分值
        if (QuestionnaireSurveyFragment.sceneType == 3) {
            // For a title part of length 6 and score 10, the red span runs from 6 to 11, covering
            // (10分).
            int score_start_position = textNameBuilder.length();
            textNameBuilder.append("("); textNameBuilder.append(String.valueOf(subjectBean.getScore())); textNameBuilder.append("分)");
            textNameBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C7000B, null)),
                    score_start_position, textNameBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.titleView.setText(textNameBuilder);

        // The text is cleared as well as hidden, so a recycled row shows no stale description.
        if (CommonUtils.isEmptyStr(subjectBean.getDescription())) {
            viewHolder.subTitleView.setVisibility(View.GONE);
            viewHolder.subTitleView.setText("");
        } else {
            viewHolder.subTitleView.setVisibility(View.VISIBLE);
            viewHolder.subTitleView.setText(subjectBean.getDescription());
        }

        // Set only once per holder, since recycled holders keep the manager from their first bind.
        if (viewHolder.optionsView.getLayoutManager() == null) {
            viewHolder.optionsView.setLayoutManager(new LinearLayoutManager(
                    context, RecyclerView.VERTICAL, false));
        }
        // The option list neither takes focus nor joins nested scrolling with the outer list.
        viewHolder.optionsView.setFocusable(false);
        viewHolder.optionsView.setNestedScrollingEnabled(false);

        // 处理过滤过的Options列表
        List<SubjectBean.Options> filteredOptionList = new ArrayList<>();
        // With a null or empty filter every option is kept, null entries included. Otherwise only
        // options whose content contains filterStr, case-sensitively, are kept, and null options
        // or null contents are skipped.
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

        // A new adapter is built on every bind. Its rows read their selection from subjectBean
        // rather than from the adapter.
        BaseRecyclerAdapter optionAdapter = new RadioTextOptionAdapter (this,
                context, R.layout.subject_options_radio_text_item,
                filteredOptionList, subjectBean);
        viewHolder.optionsView.setAdapter(optionAdapter);
        // The listener is given the bean, the filtered list and the adapter, the same objects the
        // option rows are drawn from.
        SubjectMultiSelectListener subjectMultiSelectListener =
                new SubjectMultiSelectListener(subjectBean, filteredOptionList,
                        optionAdapter);
        optionAdapter.childClickListener = subjectMultiSelectListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.subject_radio_text_item, parent, false);
        return new RadioTextHolder(v);
    }

    /**
     * Looks up the title, description and options views once per inflated row.
     */
    public static class RadioTextHolder extends RecyclerView.ViewHolder {

        public TextView titleView, subTitleView;
        public RecyclerView optionsView;

        public RadioTextHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvName);
            subTitleView = itemView.findViewById(R.id.tv_sub_title);
            optionsView = itemView.findViewById(R.id.rv_options);
        }
    }
}
