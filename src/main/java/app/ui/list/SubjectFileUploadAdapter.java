/*
 * Binds a file-upload question row in a questionnaire list. Binding builds the title from the
 * SubjectBean and QuestionnaireSurveyFragment's static numbering and scene flags, then shows or
 * hides the description. It marks the bean completed when any of its files counts as done, and
 * fills a nested list through a new SubjectFileAdapter over the bean's file list. The add-file
 * area gets a FileAddClickListener that receives this adapter, the bean and the holder.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.questionnaire.QuestionnaireSurveyFragment;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.SubjectBean;
import com.jd.jt2.app.bean.SubjectFileBean;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class SubjectFileUploadAdapter extends ItemViewBinder {
    public Context context;

    public SubjectFileUploadAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data) {
        FileUploadViewHolder vh = ((FileUploadViewHolder) viewHolder);
        final SubjectBean dataBean = (SubjectBean) data;
        SpannableStringBuilder ss = new SpannableStringBuilder();
        // Only the leading star is red; the exclusive span keeps text appended later outside it.
        if (dataBean.isRequired()) {
            ss.append("*");
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C7000B, null)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (QuestionnaireSurveyFragment.showNumber) {
            // With sortOrder 2, title "ID" and sceneType 3 with score 10, the title reads
            // "2、ID(10分)", and only the score part is red.
            ss.append(String.valueOf(dataBean.getSortOrder())).append("、");
        }

        ss.append(dataBean.getTitle());
        // scene type 3 also shows the question's score
        if (QuestionnaireSurveyFragment.sceneType == 3) {
            int start = ss.length();
            ss.append("(").append(String.valueOf(dataBean.getScore())).append("分)");
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_C7000B, null)), start, ss.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        vh.title.setText(ss);
        // Both visibility and text are reset, so a recycled holder does not keep the previous
        // row's description.
        if (CommonUtils.isEmptyStr(dataBean.getDescription())) {
            vh.subTitle.setVisibility(View.GONE);
            vh.subTitle.setText("");
        } else {
            vh.subTitle.setVisibility(View.VISIBLE);
            vh.subTitle.setText(dataBean.getDescription());
        }
        // The add icon's glyph and color are set again on every bind through the icon font view.
        vh.addIcon.setText("\ue675");
        vh.addIcon.setTextColor(context.getColor(R.color.titleName));
        // Recycled holders keep their layout manager, so one is attached only once per holder.
        if (vh.optionList.getLayoutManager() == null) {
            vh.optionList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        }
        vh.optionList.setFocusable(false);
        vh.optionList.setNestedScrollingEnabled(false);

        // completed once at least one file is uploaded and has a result url
        boolean isCompleted = false;
        // Completion is worked out again on each bind. With two files where only the second is
        // uploaded and has a non-empty result URL, the bean becomes completed. A null or empty
        // list, or files that miss either condition, leave it false.
        List<SubjectFileBean> subjectFileBeanList = dataBean.getSubjectFileBeanList();
        if (subjectFileBeanList != null && subjectFileBeanList.size() != 0) {
            for (SubjectFileBean subjectFileBean : subjectFileBeanList) {
                if (subjectFileBean != null && subjectFileBean.isUploaded() && !TextUtils.isEmpty(subjectFileBean.getRetUrl())) {
                    isCompleted = true;
                    break;
                }
            }
        }
        dataBean.setCompleted(isCompleted);
        // A fresh adapter is made on each bind with the bean's file list and this holder, which
        // SubjectFileAdapter passes to each file row's delete listener.
        SubjectFileAdapter mOptionAdapter = new SubjectFileAdapter(this, context, R.layout.subject_options_file_item, dataBean.getSubjectFileBeanList(), vh);
        vh.optionList.setAdapter(mOptionAdapter);
        vh.addFileLayout.setOnClickListener(new FileAddClickListener(this, dataBean, vh));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.subject_file_upload_item, parent, false);
        return new FileUploadViewHolder(view);
    }

    public static class FileUploadViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subTitle;
        public final RecyclerView optionList;
        public final IconFontTextView addIcon;
        public final LinearLayout addFileLayout;

        public FileUploadViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvName);
            subTitle = itemView.findViewById(R.id.tv_sub_title);
            optionList = itemView.findViewById(R.id.rv_options);
            addFileLayout = itemView.findViewById(R.id.lin_add_file);
            addIcon = itemView.findViewById(R.id.icon_add);
            final TextView fileTips = itemView.findViewById(R.id.tv_file_tips);
        }
    }
}
