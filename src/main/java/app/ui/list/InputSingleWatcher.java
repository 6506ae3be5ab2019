/*
 * Saves the text typed for a single-input question into its answer records. Each edit updates the
 * INPUT_SINGLE record with this optionId. If none exists, it creates and appends one with the
 * question id, option id and type. The question counts as completed whenever the text is
 * non-empty.
 */
package app.ui.list;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.common.event.InputType;

import com.jd.jt2.app.bean.SubjectAnswerRecordBean;
import com.jd.jt2.app.bean.SubjectBean;

import java.util.List;

public class InputSingleWatcher implements TextWatcher {

    public final SubjectBean subject;
    public final String optionId;

    public InputSingleWatcher(InputSingleView owner, SubjectBean subject, String optionId) {
        this.subject = subject;
        this.optionId = optionId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        List<SubjectAnswerRecordBean> list = subject.getAnswerRecordBeanList();
        SubjectAnswerRecordBean answerRecordBean = null;
        for (SubjectAnswerRecordBean next : list) {
            if (next != null) {
                if (next.get_question_type() != InputType.INPUT_SINGLE.getType()) {
                    continue;
                }
                if (next.getOptionId() != null && next.getOptionId().equals(optionId)) {
                    answerRecordBean = next;
                    break;
                }
            }
        }
        // Only the first matching record is used, so later edits overwrite the same record instead
        // of adding new ones.
        if (answerRecordBean == null) {
            answerRecordBean = new SubjectAnswerRecordBean();
            answerRecordBean.setQuestionId(subject.getQuestionId());
            answerRecordBean.setOptionId(optionId);
            answerRecordBean.set_question_type(InputType.INPUT_SINGLE.getType());
            subject.getAnswerRecordBeanList().add(answerRecordBean);
        }
        answerRecordBean.setContent(content);
        // Clearing the field, for example by deleting the last character, sets completed back to
        // false.
        subject.setCompleted(!TextUtils.isEmpty(content));
    }
}
