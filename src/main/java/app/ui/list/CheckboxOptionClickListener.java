/*
 * Handles clicks on the options of a multiple-choice question. It toggles the clicked option id in
 * the SubjectBean's selected list and keeps the answer record list in step with it. It enforces
 * the selection limit, recomputes the completed flag and redraws the clicked row. Both lists
 * belong to the subject and are changed in place, so every reader of that subject sees the new
 * answer.
 */
package app.ui.list;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.event.InputType;
import app.net.StringHelper;
import app.ui.recycler.BaseRecyclerAdapter;
import app.util2.AppUtils;

import com.jd.jt2.app.bean.SubjectAnswerRecordBean;
import com.jd.jt2.app.bean.SubjectBean;

import java.util.Collections;
import java.util.Iterator;

/**
 * 主要用于多选题选项点击事件
 */
public final class CheckboxOptionClickListener implements BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Used only for its context when showing the limit toast.
     */
    public final SubjectCheckboxAdapter owner;

    public final SubjectBean subject;
    public final BaseRecyclerAdapter adapter;

    public CheckboxOptionClickListener(SubjectCheckboxAdapter subjectCheckboxAdapter, BaseRecyclerAdapter adapter, SubjectBean subject) {
        this.owner = subjectCheckboxAdapter;
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public final void onChildClick(RecyclerView.ViewHolder holder, View view, int index) {
        SubjectCheckboxAdapter owner = this.owner;
        BaseRecyclerAdapter adapter = this.adapter;
        SubjectBean subject = this.subject;
        // The option behind the clicked row; a null item leaves the subject untouched and redraws
        // nothing.
        SubjectBean.Options options = (SubjectBean.Options) adapter.getItem(index);
        if (options != null) {
            // Whether the option id is already selected decides between removing it and adding it.
            if (subject.getSelectOptionIdList().contains(options.getOptionId())) {
                // 已选中则取消选择并移除对应的答题记录
                Log.i(SubjectCheckboxAdapter.TAG,
                        StringHelper.startBuilder("subject sortOrder=").append(subject.getSortOrder()).append(", remove optionId=")
                        .append(options.getOptionId()).append(" ,all checked options=")
                        .append(Collections.singletonList(subject.getSelectOptionIdList())).toString());
                subject.getSelectOptionIdList().remove(options.getOptionId());
                // Every record with this option id is removed, duplicates included; null records
                // and records without an option id are kept.
                Iterator<SubjectAnswerRecordBean> iterator = subject.getAnswerRecordBeanList().iterator();
                while (iterator.hasNext()) {
                    SubjectAnswerRecordBean record = iterator.next();
                    if (record != null && record.getOptionId() != null && record.getOptionId().equals(options.getOptionId())) {
                        iterator.remove();
                    }
                }
            } else if (subject.getLimitNum() > subject.getSelectOptionIdList().size()) {
                // 未达到可选上限时添加选择
                Log.i(SubjectCheckboxAdapter.TAG,
                        StringHelper.startBuilder("subject sortOrder=").append(subject.getSortOrder()).append(", add optionId=")
                        .append(options.getOptionId()).append(" ,all checked options=")
                        .append(Collections.singletonList(subject.getSelectOptionIdList())).toString());
                // The option is added only while fewer than limitNum are selected. With a limit of
                // 3 and 2 selected, the third is added; with 3 selected the toast shows instead. A
                // limit of 0 or less never allows an add.
                subject.getSelectOptionIdList().add(options.getOptionId());
                SubjectAnswerRecordBean record = new SubjectAnswerRecordBean();
                record.setOptionId(options.getOptionId());
                record.setContent(options.getContent());
                record.setQuestionId(subject.getQuestionId());
                // The record is tagged with the checkbox type, so code that filters records by
                // question type can tell it apart from text answers.
                record.set_question_type(InputType.CHECKBOX_TEXT.getType());
                subject.getAnswerRecordBeanList().add(record);
            } else {
                // At the limit the selection is left unchanged and only a message naming the limit
                // is shown.
                AppUtils.showToast(owner.context,
                        StringHelper.startBuilder("最多选择").append(subject.getLimitNum()).append("个选项")
                        .toString());
            }
            // This runs after all three branches, including the toast branch. The subject counts
            // as completed while at least one option is selected.
            subject.setCompleted(subject.getSelectOptionIdList().size() > 0);
            // Only the clicked row is rebound, which refreshes its checked state.
            adapter.notifyItemChanged(index);
        }
    }
}
