/*
 * Writes the text typed for one option of a multi-input question back into the question's answer
 * records and updates the question's completed flag. After each edit it looks for the
 * INPUT_MULTIPLE record with the option's id. If there is none, it creates and appends one with
 * the question id, option id and type, then stores the text. It then counts the question's records
 * with non-empty content and marks the question completed only when that count equals the number
 * of options.
 */
package app.ui.list;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import app.common.event.InputType;
import app.net.StringHelper;

import com.jd.jt2.app.bean.SubjectAnswerRecordBean;
import com.jd.jt2.app.bean.SubjectBean;

import java.util.List;

public class InputMultipleWatcher implements TextWatcher {

    public final InputMultipleOptionsAdapter parentAdapter;
    public final SubjectBean.Options option;

    public InputMultipleWatcher(InputMultipleOptionsAdapter parent, SubjectBean.Options o) {
        parentAdapter = parent;
        option = o;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This is the subject's list, the same records InputMultipleOptionsAdapter reads to fill
        // the field.
        List<SubjectAnswerRecordBean> list = parentAdapter.subject.getAnswerRecordBeanList();
        SubjectAnswerRecordBean answerRecordBean = null;
        for (SubjectAnswerRecordBean next : list) {
            if (next != null) {
                if (next.get_question_type() != InputType.INPUT_MULTIPLE.getType()) {
                    continue;
                }
                if (next.getOptionId() != null && next.getOptionId().equals(option.getOptionId())) {
                    answerRecordBean = next;
                    break;
                }
            }
        }
        if (answerRecordBean == null) {
            answerRecordBean = new SubjectAnswerRecordBean();
            answerRecordBean.setQuestionId(parentAdapter.subject.getQuestionId());
            answerRecordBean.setOptionId(option.getOptionId());
            answerRecordBean.set_question_type(InputType.INPUT_MULTIPLE.getType());
            parentAdapter.subject.getAnswerRecordBeanList().add(answerRecordBean);
        }
        answerRecordBean.setContent(s.toString());
        SubjectBean subject = parentAdapter.subject;
        List<SubjectAnswerRecordBean> answerRecordBeanList = subject.getAnswerRecordBeanList();
        String questionId = parentAdapter.subject.getQuestionId();
        int allItemCount = parentAdapter.subject.getOptions().size();

        // count the filled-in answers of this question
        int notEmptyCount = 0;
        for (SubjectAnswerRecordBean record : answerRecordBeanList) {
            if (record != null && record.getQuestionId() != null && record.getQuestionId().equals(questionId)
                    && !TextUtils.isEmpty(record.getContent())) {
                notEmptyCount++;
            }
        }
        // Example: three options with two filled in gives 2, not 3, so the question is not
        // completed. Clearing a field lowers the count again, because its record stays with empty
        // content.
        boolean allItemNotEmpty = (notEmptyCount == allItemCount);

        Log.i(InputMultipleAdapter.TAG, StringHelper.startBuilder("allItemNotEmpty input multiple:").append(allItemNotEmpty).toString());
         subject.setCompleted(allItemNotEmpty);
    }
}
