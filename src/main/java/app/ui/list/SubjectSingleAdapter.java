/*
 * Binds one single-choice question in a questionnaire list. The title gets a red asterisk when the
 * question is required, a sort-order prefix when QuestionnaireSurveyFragment.showNumber is set,
 * and a red score suffix when sceneType is 3. Both flags are static and are read at bind time. The
 * options list starts collapsed and is toggled by tapping selectLayout. Its items are the
 * question's options, optionally narrowed by filterStr. A new SubjectOptionAdapter and a
 * SubjectOptionClickListener sharing the same list are installed on every bind.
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
import android.widget.LinearLayout;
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

// 单选
public class SubjectSingleAdapter extends me.drakeet.multitype.ItemViewBinder {
    /**
     * A log tag that is also used by SubjectOptionClickListener.
     */
    public final static String TAG = "b2";
    public Context context;

    public SubjectSingleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.subject_select_single_item, viewGroup, false);
        return new SubjectSingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data) {
        SubjectSingleViewHolder holder = (SubjectSingleViewHolder) viewHolder;
        SubjectBean subject = (SubjectBean) data;

        // 题目
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (subject.isRequired()) {
            // The asterisk is the first character, so the span range 0 to 1 colours only it.
            builder.append("*");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_C7000B, null));
            builder.setSpan(foregroundColorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (QuestionnaireSurveyFragment.showNumber) {
            // A sortOrder of 3 gives the prefix "3、".
            builder.append(String.valueOf(subject.getSortOrder())).append("、");
        }
        builder.append(subject.getTitle());
        // 场景类型3时显示分值
        if (QuestionnaireSurveyFragment.sceneType == 3) {
            // Start and end are taken around the appended text, so a score of 5 colours exactly
            // "(5分)".
            int start = builder.length();
            builder.append("(");
            builder.append(String.valueOf(subject.getScore()));
            builder.append("分)");
            int end = builder.length();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_C7000B, null));
            builder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.titleView.setText(builder);

        // 副标题
        if (CommonUtils.isEmptyStr(subject.getDescription())) {
            holder.subTitleView.setVisibility(View.GONE);
            holder.subTitleView.setText("");
        } else {
            holder.subTitleView.setVisibility(View.VISIBLE);
            holder.subTitleView.setText(subject.getDescription());
        }

        // 选项
        holder.selectLayout.setOnClickListener(new ToggleOptionsListener(holder));
        // The list is collapsed on every bind, so a recycled row never opens already expanded.
        holder.optionsList.setVisibility(View.GONE);
        // The layout manager is created only once per holder; later binds reuse it.
        if (holder.optionsList.getLayoutManager() == null) {
            holder.optionsList.setLayoutManager(new LinearLayoutManager(null, RecyclerView.VERTICAL, false));
        }
        // Turning off focus and nested scrolling lets the outer list handle scrolling while the
        // inner list is expanded.
        holder.optionsList.setFocusable(false);
        holder.optionsList.setNestedScrollingEnabled(false);

        // 列表数据
        List<SubjectBean.Options> options = new ArrayList<>();
        String filterStr = subject.getFilterStr();
        // With no filter, every option is copied, including any null entries. With a filter, null
        // options and options with null content are skipped, and only options whose content
        // contains filterStr are kept; filter "A" keeps "Apple" and drops "Pear".
        if (TextUtils.isEmpty(filterStr)) {
            options.addAll(subject.getOptions());
        } else {
            for (SubjectBean.Options option : subject.getOptions()) {
                if (option == null || option.getContent() == null) {
                    continue;
                }
                if (option.getContent().contains(filterStr)) {
                    options.add(option);
                }
            }
        }
        // A new adapter is built on every bind, so it always holds this question and its filtered
        // options.
        SubjectOptionAdapter optionAdapter = new SubjectOptionAdapter(this, context, R.layout.subject_options_radio_text_item, options, subject);
        holder.optionsList.setAdapter(optionAdapter);
        // The listener is given the same filtered list as the adapter, so a tapped position points
        // to the displayed option.
        optionAdapter.childClickListener = new SubjectOptionClickListener(subject, options, optionAdapter, holder);
    }

    /**
     * The holder is static so that the listener and runnable classes can hold it without an
     * adapter instance.
     */
    public static class SubjectSingleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subTitleView;
        public LinearLayout selectLayout;
        public TextView selectText;
        public RecyclerView optionsList;

        public SubjectSingleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvName);
            subTitleView = itemView.findViewById(R.id.tv_sub_title);
            selectLayout = itemView.findViewById(R.id.lin_select);
            selectText = itemView.findViewById(R.id.tv_select);
            optionsList = itemView.findViewById(R.id.rv_options);
        }
    }
}
