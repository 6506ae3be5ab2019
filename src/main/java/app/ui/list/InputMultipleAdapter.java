/*
 * Binds a questionnaire question in which each option takes typed input. onBindViewHolder builds
 * the title as a styled string and shows or hides the description. It then fills a nested vertical
 * RecyclerView with an InputMultipleOptionsAdapter over the question's options, narrowed by the
 * question's filter string when one is set. The title format depends on the static showNumber and
 * sceneType of QuestionnaireSurveyFragment, so they must be set before binding. Text typed into
 * the options is written back into the SubjectBean by InputMultipleWatcher.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.questionnaire.QuestionnaireSurveyFragment;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SubjectBean;

import java.util.ArrayList;
import java.util.List;

public class InputMultipleAdapter extends me.drakeet.multitype.ItemViewBinder {
    public Context context;
    /**
     * Log tag. InputMultipleWatcher also logs with it.
     */
    public static final String TAG = "s1";

    /**
     * @param context 上下文环境
     */
    public InputMultipleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object entity) {
        InputMultipleViewHolder holder = (InputMultipleViewHolder) viewHolder;
        SubjectBean subjectBean = (SubjectBean) entity;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A required question gets a leading "*" in color_C7000B. The span covers indexes 0 to 1,
        // which is the asterisk because it is the first character appended.
        if (subjectBean.isRequired()) {
            spannableStringBuilder.append("*");
            int requiredTxtColor = context.getResources().getColor(R.color.color_C7000B, null);
            ForegroundColorSpan redColor = new ForegroundColorSpan(requiredTxtColor);
            spannableStringBuilder.setSpan(redColor, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (QuestionnaireSurveyFragment.showNumber) {
            // Example: sort order 3 and title "Name" give "3、Name", after the "*" when the
            // question is required.
            spannableStringBuilder.append(String.valueOf(subjectBean.getSortOrder())).append("、");
        }
        spannableStringBuilder.append(subjectBean.getTitle());
        // For sceneType 3 the score is appended as a suffix such as "(5分)". The span runs from the
        // length saved before appending to the new end, so it colours only that suffix.
        if (QuestionnaireSurveyFragment.sceneType == 3) {
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append("(").append(String.valueOf(subjectBean.getScore())).append("分)");
            int requiredTxtColor = context.getResources().getColor(R.color.color_C7000B, null);
            ForegroundColorSpan redColor = new ForegroundColorSpan(requiredTxtColor);
            spannableStringBuilder.setSpan(redColor,  length, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.titleView.setText(spannableStringBuilder);

        // The text is cleared as well as hidden, so a recycled holder keeps no description from an
        // earlier question.
        if (CommonUtils.isEmptyStr(subjectBean.getDescription())) {
            holder.subTitleView.setVisibility(View.GONE);
            holder.subTitleView.setText("");
        } else {
            holder.subTitleView.setVisibility(View.VISIBLE);
            holder.subTitleView.setText(subjectBean.getDescription());
        }
        // The layout manager is set only once per holder, because the RecyclerView keeps it across
        // binds.
        if (holder.optionsView.getLayoutManager() == null) {
            holder.optionsView.setLayoutManager(new LinearLayoutManager(null, RecyclerView.VERTICAL, false));
        }
        holder.optionsView.setFocusable(false);
        // The inner list does not take part in nested scrolling with its parent.
        holder.optionsView.setNestedScrollingEnabled(false);
        List<SubjectBean.Options> options = new ArrayList<>();
        String filterStr = subjectBean.getFilterStr();
        // With no filter, every option is copied. With a filter, only options whose content
        // contains filterStr are kept, and null options or null content are skipped. For example,
        // filter "A" keeps "A1" and drops "B".
        if (TextUtils.isEmpty(filterStr)) {
            options.addAll(subjectBean.getOptions());
        } else {
            for (SubjectBean.Options next : subjectBean.getOptions()) {
                if (next == null) {
                    continue;
                }
                if (next.getContent() == null) {
                    continue;
                }
                if (next.getContent().contains(filterStr)) {
                    options.add(next);
                }
            }
        }
        // A new inner adapter is built on every bind and tied to this question's bean.
        InputMultipleOptionsAdapter optionsAdapter = new InputMultipleOptionsAdapter(this,
                context, R.layout.subject_options_input_multiple_item, options, subjectBean);
        holder.optionsView.setAdapter(optionsAdapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                            @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.subject_input_multiple_item, parent, false);
        return new InputMultipleViewHolder(itemView);
    }

    public static class InputMultipleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subTitleView;
        public RecyclerView optionsView;

        public InputMultipleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvName);
            subTitleView = itemView.findViewById(R.id.tv_sub_title);
            optionsView = itemView.findViewById(R.id.rv_options);
        }
    }
}
