/*
 * Attaches a picked file to the fragment's current question. It appends the file to that
 * question's file list in items and then calls uploadFile with the file and the list.
 * currentQuestion, set on an ADD_FILE event, must be a valid index into items.
 */
package app.questionnaire;

import com.jd.jt2.app.bean.SubjectBean;
import com.jd.jt2.app.bean.SubjectFileBean;

import java.util.List;

public final class AddSubjectFileRunnable implements Runnable {
    public final QuestionnaireSurveyFragment fragment;
    public final List items;
    public final SubjectFileBean file;

    @Override
    public final void run() {
        QuestionnaireSurveyFragment fragment = this.fragment;
        List<SubjectBean> items = this.items;
        SubjectFileBean file = this.file;
        items.get(fragment.currentQuestion).getSubjectFileBeanList().add(file);
        fragment.uploadFile(file,items);
    }
    public AddSubjectFileRunnable(QuestionnaireSurveyFragment fragment, List items, SubjectFileBean file) {
        this.fragment = fragment;
        this.items = items;
        this.file = file;
    }
}
