/*
 * Upload progress listener that keeps the file, the status callback and the row position passed to
 * its constructor; no further behaviour is defined here.
 */
package app.questionnaire;

import app.upload.progress.UploadProgressListener;

import com.jd.jt2.app.bean.SubjectFileBean;

public final class FileUploadTask implements UploadProgressListener  {
    public final SubjectFileBean file;
    public final QuestionnaireSurveyFragment.Callback callback;
    public final int position;
    public FileUploadTask(SubjectFileBean file, QuestionnaireSurveyFragment.Callback callback, int position) {
        this.file = file;
        this.callback = callback;
        this.position = position;
    }
}
