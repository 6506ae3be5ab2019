/*
 * Confirmation handler that removes one attached file from the current question and then refreshes
 * the list. It dismisses the dialog, deletes the entry at the stored position from the file list
 * of the subject at currentQuestion, scrolls back to that question, and then posts an
 * AddSubjectFileRunnable carrying the file on the fragment's handler.
 */
package app.questionnaire;

import android.content.DialogInterface;

import com.jd.jt2.app.bean.SubjectBean;
import com.jd.jt2.app.bean.SubjectFileBean;

import java.util.List;

public final class DeleteFileListener implements DialogInterface.OnClickListener {
    public final QuestionnaireSurveyFragment activity;
    public final int position;
    public final SubjectFileBean file;
    public final List subjects;
    public DeleteFileListener(QuestionnaireSurveyFragment activity, List subjects, int position, SubjectFileBean file) {
        this.activity = activity;
        this.subjects = subjects;
        this.position = position;
        this.file = file;
    }
    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        QuestionnaireSurveyFragment activity = this.activity;
        List subjects = this.subjects;
        int position = this.position;
        SubjectFileBean file = this.file;
        arg0.dismiss();
        ((SubjectBean)subjects.get(activity.currentQuestion)).getSubjectFileBeanList().remove(position);
        activity.scrollToQuestion(activity.currentQuestion);
        // Runs 200 ms later on the fragment handler, after the removal and scroll calls above have
        // already returned.
        activity.handler.postDelayed(new AddSubjectFileRunnable(activity, subjects, file), 200);
    }
}
