/*
 * Reacts to file events for questionnaire questions. ADD_FILE records the question index as
 * currentQuestion and requests external storage read and write permission, continuing in
 * StoragePermissionConsumer. REMOVE_FILE deletes one attachment from a question, but only if both
 * indexes are in range, then scrolls back to that question. Other event kinds do nothing.
 */
package app.questionnaire;

import androidx.lifecycle.Observer;

import com.jd.jt2.app.bean.SubjectBean;
import com.jd.jt2.lib.model.FileUploadEvent;

import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.List;

public final class FileEventObserver implements Observer {
    public final QuestionnaireSurveyFragment fragment;
    @Override
    public final void onChanged(Object object) {
        QuestionnaireSurveyFragment $this$run = this.fragment;

        FileUploadEvent args = (FileUploadEvent) object;
        FileUploadEvent.FileExecEnum what = args.what;
        if (what == FileUploadEvent.FileExecEnum.ADD_FILE) {
            // 检查本地是否有读写储存卡权限
            $this$run.currentQuestion = args.subjectIndex;
            new app.permission.PermissionManager((androidx.fragment.app.FragmentActivity) $this$run.activity)
                    .requestPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(new StoragePermissionConsumer($this$run), Functions.ON_ERROR_MISSING,
                            Functions.EMPTY_ACTION);
        } else if (what == FileUploadEvent.FileExecEnum.REMOVE_FILE) {
            List<SubjectBean> items = $this$run.survey.getQuestions();
            int index = args.subjectIndex;
            if (index >= 0 && index < items.size()) {
                SubjectBean subject = items.get(args.subjectIndex);
                int fileIndex = args.filesIndex;
                // For example, with three files, filesIndex 2 removes the last one, while 3 or a
                // negative index is skipped; a null file list is skipped too.
                if (fileIndex >= 0 && subject.getSubjectFileBeanList() != null && subject.getSubjectFileBeanList().size() > fileIndex) {
                    subject.getSubjectFileBeanList().remove(args.filesIndex);
                    $this$run.scrollToQuestion(args.subjectIndex);
                }
            }
        }
    }
    public FileEventObserver(QuestionnaireSurveyFragment fragment) {
        this.fragment = fragment;
    }
}
