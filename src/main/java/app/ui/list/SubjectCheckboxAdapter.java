/*
 * Binds a multiple-choice question row in a questionnaire list. The title is built from the
 * SubjectBean and the static showNumber and sceneType flags in QuestionnaireSurveyFragment, and
 * the description is shown or hidden. The options go into a nested vertical list, filtered by the
 * bean's filter string when one is set. Each bind makes a new VoteOptionAdapter and
 * CheckboxOptionClickListener around the same bean, and VoteOptionAdapter reads the selection from
 * that bean.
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
import app.ui.recycler.BaseRecyclerAdapter;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SubjectBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class SubjectCheckboxAdapter extends ItemViewBinder {
    public static final String TAG = "m1";

    public Context context;

    public SubjectCheckboxAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data) {
        CheckboxViewHolder vh = ((CheckboxViewHolder) viewHolder);
        final SubjectBean dataBean = (SubjectBean) data;

        SpannableStringBuilder ss = new SpannableStringBuilder();
        // The red span covers only the star at index 0; SPAN_EXCLUSIVE_EXCLUSIVE keeps later
        // appended text, such as the number, out of it.
        if (dataBean.isRequired()) {
            ss.append("*");
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C7000B)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // With sortOrder 3 and title "Q" this gives "3、Q", or "*3、Q" for a required question.
        if (QuestionnaireSurveyFragment.showNumber) {
            ss.append(String.valueOf(dataBean.getSortOrder()))
                    .append("、");
        }
        ss.append(dataBean.getTitle());

        // scene type 3 also shows the question's score
        if (QuestionnaireSurveyFragment.sceneType == 3) {
            // start marks where the score text begins, so with score 5 only "(5分)" turns red,
            // giving for example "*3、Q(5分)".
            int start = ss.length();
            ss.append("(").append(String.valueOf(dataBean.getScore())).append("分)");
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C7000B, null)), start, ss.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        vh.title.setText(ss);
        // Both branches set visibility and text, because the holder may be recycled from a row
        // that showed a description.
        if (CommonUtils.isEmptyStr(dataBean.getDescription())) {
            vh.description.setVisibility(View.GONE);
            vh.description.setText("");
        } else {
            vh.description.setVisibility(View.VISIBLE);
            vh.description.setText(dataBean.getDescription());
        }
        // A recycled holder keeps its layout manager, so one is created only the first time.
        if (vh.optionList.getLayoutManager() == null) {
            vh.optionList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        }
        vh.optionList.setFocusable(false);
        vh.optionList.setNestedScrollingEnabled(false);

        List<SubjectBean.Options> optionBeans = new ArrayList<>();
        // An empty or null filter copies every option, nulls included. Otherwise only non-null
        // options whose content contains the key are kept, and the match is case-sensitive: key
        // "ab" keeps "abc" but not "ABc". getOptions() must not return null.
        String searchKey = dataBean.getFilterStr();
        if (TextUtils.isEmpty(searchKey)) {
            optionBeans.addAll(dataBean.getOptions());
        } else {
            for (SubjectBean.Options option : dataBean.getOptions()) {
                if (option == null || option.getContent() == null) {
                    continue;
                }
                if (option.getContent().contains(searchKey)) {
                    optionBeans.add(option);
                }
            }
        }
        // 答案
        BaseRecyclerAdapter mOptionAdapter = new VoteOptionAdapter(this, context, R.layout.subject_options_checkbox_text_item,
                optionBeans, dataBean);
        vh.optionList.setAdapter(mOptionAdapter);
        // The click listener gets both the option adapter and the bean, so the handler can work
        // with the same data the rows are drawn from.
        mOptionAdapter.childClickListener = new CheckboxOptionClickListener(this, mOptionAdapter, dataBean);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.subject_checkbox_text_item, parent, false);
        return new CheckboxViewHolder(view);
    }

    public static class CheckboxViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;
        public RecyclerView optionList;

        public CheckboxViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvName);
            description = itemView.findViewById(R.id.tv_sub_title);
            optionList = itemView.findViewById(R.id.rv_options);
        }
    }
}
