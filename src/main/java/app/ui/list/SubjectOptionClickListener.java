/*
 * Handles a tap on one option of a single-choice question. It refreshes the previously selected
 * row, replaces the stored selection with the tapped option, and creates or updates the question's
 * single-select answer record. It then marks the question completed, shows the chosen text,
 * refreshes the tapped row and posts the collapse of the options list. The options list is the
 * same filtered list that the option adapter displays, so positions in both match.
 */
package app.ui.list;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.event.InputType;
import app.ui.recycler.BaseRecyclerAdapter;

import com.jd.jt2.app.bean.SubjectAnswerRecordBean;
import com.jd.jt2.app.bean.SubjectBean;

import java.util.List;

public final class SubjectOptionClickListener implements BaseRecyclerAdapter.OnItemChildClickListener {

    public final SubjectBean subject;
    /**
     * The same list instance that was given to the option adapter, so its indexes are adapter
     * positions.
     */
    public final List options;
    public final BaseRecyclerAdapter adapter;
    public final SubjectSingleAdapter.SubjectSingleViewHolder holder;

    public SubjectOptionClickListener(SubjectBean subjectBean, List list, BaseRecyclerAdapter baseRecyclerAdapter, SubjectSingleAdapter.SubjectSingleViewHolder subjectSingleViewHolder) {
        this.subject = subjectBean;
        this.options = list;
        this.adapter = baseRecyclerAdapter;
        this.holder = subjectSingleViewHolder;
    }

    @Override
    public final void onChildClick(RecyclerView.ViewHolder vh, View view, int position) {
        SubjectBean subjectBean = this.subject;
        List list = this.options;
        BaseRecyclerAdapter baseRecyclerAdapter = this.adapter;
        SubjectSingleAdapter.SubjectSingleViewHolder subjectSingleViewHolder = this.holder;

        // 选择原有选项刷新
        if (subjectBean.getSelectOptionIdList().size() > 0) {
            String oldOptionId = subjectBean.getSelectOptionIdList().get(0);
            int findIndex = -1;
            // The loop does not break, so if an id appears twice the last match is refreshed.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && ((SubjectBean.Options) list.get(i)).getOptionId() != null &&
                        ((SubjectBean.Options) list.get(i)).getOptionId().equals(oldOptionId)) {
                    findIndex = i;
                }
            }
            // A value of -1 means the old option is not in the current, possibly filtered, list,
            // so no row is refreshed.
            if (findIndex != -1) {
                baseRecyclerAdapter.notifyItemChanged(findIndex);
            }
        }
        // This logs before the list is cleared, so it records the old option id and the new
        // position.
        Log.i(SubjectSingleAdapter.TAG, "subject sortOrder=" + subjectBean.getSortOrder() +
                ", change select optionId=" + (subjectBean.getSelectOptionIdList().size() > 0 ? subjectBean.getSelectOptionIdList().get(0) : "") +
                " to=" + position);

        // 选择新选项刷新及存储
        subjectBean.getSelectOptionIdList().clear();
        subjectBean.getSelectOptionIdList().add(((SubjectBean.Options) list.get(position)).getOptionId());

        // The adapter item and list.get(position) above refer to the same list, so both describe
        // the same option.
        SubjectBean.Options option = (SubjectBean.Options) baseRecyclerAdapter.getItem(position);
        String optionId = option != null ? option.getOptionId() : null;
        String content = option != null ? option.getContent() : null;
        // An option with an empty id updates the selection but creates or changes no answer
        // record.
        if (!TextUtils.isEmpty(optionId)) {
            SubjectAnswerRecordBean tempAnswer = null;
            // The record found is the first one of single-select type whose questionId equals this
            // question's.
            for (SubjectAnswerRecordBean answerRecord : subjectBean.getAnswerRecordBeanList()) {
                if (answerRecord != null && answerRecord.get_question_type() == InputType.SELECT_SINGLE.getType() &&
                        answerRecord.getQuestionId() != null && answerRecord.getQuestionId().equals(subjectBean.getQuestionId())) {
                    tempAnswer = answerRecord;
                    break;
                }
            }
            // 首次选择新建答题记录
            if (tempAnswer == null) {
                tempAnswer = new SubjectAnswerRecordBean();
                tempAnswer.setQuestionId(subjectBean.getQuestionId());
                tempAnswer.setOptionId(optionId);
                tempAnswer.setContent(content);
                tempAnswer.set_question_type(InputType.SELECT_SINGLE.getType());
                subjectBean.getAnswerRecordBeanList().add(tempAnswer);
            }
            // 修改答题记录
            if (!tempAnswer.getOptionId().equals(optionId)) {
                tempAnswer.setOptionId(optionId);
                tempAnswer.setContent(content);
            }
        }

        // 刷新UI
        subjectBean.setCompleted(subjectBean.getSelectOptionIdList().size() > 0);
        subjectSingleViewHolder.selectText.setText(option != null ? option.getContent() : "");
        baseRecyclerAdapter.notifyItemChanged(position);
        // The collapse is posted to run after the current click and row refreshes have been
        // handled.
        subjectSingleViewHolder.optionsList.post(new HideViewRunnable(subjectSingleViewHolder));
    }
}
