/*
 * Callback fired when a file's upload status changes; it redraws a question row only if that file
 * is still attached to the question. It looks up the subject by index in the shared subjects list
 * and scans its file list for an equal path. On a match it posts a NotifyItemRunnable for that
 * index to the RecyclerView, so the item update runs on the view's message queue.
 */
package app.questionnaire;

import android.util.Log;

import com.jd.jt2.app.bean.SubjectBean;
import com.jd.jt2.app.bean.SubjectFileBean;

import java.util.List;

public final class FileCheckCallback implements QuestionnaireSurveyFragment.Callback {
    public final QuestionnaireSurveyFragment activity;
    public final List subjects;
    public FileCheckCallback(QuestionnaireSurveyFragment activity, List subjects) {
        this.activity = activity;
        this.subjects = subjects;
    }
    @Override
    public void refreshFileStatus(final int index, String filePath) {
        QuestionnaireSurveyFragment activity = this.activity;
        List subjects = this.subjects;
        // List.get throws if index is out of range, for example after the subjects list has
        // shrunk.
        SubjectBean subjectBean = (SubjectBean) subjects.get(index);
        boolean isNeedrefresh = false;
        // only refresh when the file still belongs to this subject
        if(subjectBean != null  &&  subjectBean.getSubjectFileBeanList()!=null  &&  subjectBean.getSubjectFileBeanList().size()>0) {
            List<SubjectFileBean> beanList = subjectBean.getSubjectFileBeanList();
            for(int i=0; i<beanList.size(); i++) {
                SubjectFileBean bean = beanList.get(i);
                // Exact string match: a file removed in the meantime (see DeleteFileListener) no
                // longer matches, so its stale result triggers no redraw.
                if(bean!=null  &&  bean.getFilePath()!=null  &&  bean.getFilePath().equals(filePath)) {
                    isNeedrefresh = true;
                    break;
                }
            }
        }
        Log.i(QuestionnaireSurveyFragment.TAG, "index="+index);
        if(isNeedrefresh) {
            activity.recyclerView.post(new NotifyItemRunnable(activity, index));
        }
    }
}
