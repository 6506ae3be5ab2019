/*
 * Handles a tap on one option of a radio-text question. It queues a refresh of the row chosen
 * before, replaces the question's selection with the tapped option's id, creates or updates the
 * question's RADIO_TEXT answer record with that option's id and content, marks the question
 * completed and refreshes the tapped row. The selection list and answer record list on the subject
 * bean hold the state this method changes.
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

public final class SubjectMultiSelectListener implements BaseRecyclerAdapter.OnItemChildClickListener {
    public final SubjectBean subject;
    public final List options;
    public final BaseRecyclerAdapter adapter;

    public SubjectMultiSelectListener(final SubjectBean subject, final List options, final BaseRecyclerAdapter adapter) {
        this.subject = subject;
        this.options = options;
        this.adapter = adapter;
    }

    @Override
    public final void onChildClick(final RecyclerView.ViewHolder holder, final View childView, final int childPosition) {
        final SubjectBean subject = this.subject;
        final List options = this.options;
        final BaseRecyclerAdapter adapter = this.adapter;
        // 需要更新之前选中项的状态
        if (subject.getSelectOptionIdList().size() > 0) {
            // Only the first selected id is looked up; the loop keeps the last matching position,
            // skips null options and null ids, and leaves -1 when the old option is not in this
            // list.
            final String currSelectId = subject.getSelectOptionIdList().get(0);
            int selectPos = -1;
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i) != null) {
                    if (((SubjectBean.Options) options.get(i)).getOptionId() != null) {
                        if (((SubjectBean.Options) options.get(i)).getOptionId().equals(currSelectId)) {
                            selectPos = i;
                        }
                    }
                }
            }
            if (selectPos != -1) {
                // notifyItemChanged only queues a rebind, so the old row draws from the selection
                // list as it stands after this method has replaced it.
                adapter.notifyItemChanged(selectPos);
            }
        }
        Log.i(RadioTextView.TAG, "subject sortOrder=" + subject.getSortOrder() + ", change select optionId=" + (subject.getSelectOptionIdList().size() > 0 ? subject.getSelectOptionIdList().get(0) : "") + " to=" + childPosition);

        // 记录答题结果
        subject.getSelectOptionIdList().clear();
        // The selected id is read from the options list, while the answer record below uses
        // adapter.getItem at the same position.
        subject.getSelectOptionIdList().add(((SubjectBean.Options) options.get(childPosition)).getOptionId());
        final SubjectBean.Options o = (SubjectBean.Options) adapter.getItem(childPosition);
        String optionId = null;
        String content = null;
        if (o != null) {
            optionId = o.getOptionId();
            content = o.getContent();
        }
        if (!TextUtils.isEmpty(optionId)) {
            SubjectAnswerRecordBean answer = null;
            // A record matches only if it is not null, has type RADIO_TEXT and the same question
            // id as this subject; the first match is used.
            for (final SubjectAnswerRecordBean answerRecordBean : subject.getAnswerRecordBeanList()) {
                if (answerRecordBean != null && answerRecordBean.get_question_type() == InputType.RADIO_TEXT.getType() && answerRecordBean.getQuestionId() != null) {
                    if (answerRecordBean.getQuestionId().equals(subject.getQuestionId())) {
                        answer = answerRecordBean;
                        break;
                    }
                }
            }
            // A new record is filled in full here, so the replace step after it finds equal ids
            // and changes nothing.
            if (answer == null) {
                answer = new SubjectAnswerRecordBean();
                answer.setQuestionId(subject.getQuestionId());
                answer.setOptionId(optionId);
                answer.setContent(content);
                answer.set_question_type(InputType.RADIO_TEXT.getType());
                subject.getAnswerRecordBeanList().add(answer);
            }
            // An existing record gets its option id and content replaced.
            if (!answer.getOptionId().equals(optionId)) {
                answer.setOptionId(optionId);
                answer.setContent(content);
            }
        }

        // The selection list holds one id at this point, so completed is true after any tap, even
        // when the id was empty and no record was written.
        subject.setCompleted(subject.getSelectOptionIdList().size() > 0);

        // 更新列表
        adapter.notifyItemChanged(childPosition);
    }
}
