/*
 * Error handler for a file upload stream. It shows a failure toast, sets the file's upload state
 * to -1 and passes the file path to the callback, so the row of that question can be redrawn.
 */
package app.questionnaire;

import app.util.CommonUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.SubjectFileBean;

import io.reactivex.rxjava3.functions.Consumer;

public final class FileUploadErrorConsumer implements Consumer {
    public final SubjectFileBean file;
    public final QuestionnaireSurveyFragment.Callback callback;
    public final int position;
    public FileUploadErrorConsumer(SubjectFileBean file, QuestionnaireSurveyFragment.Callback callback, int position) {
        this.file = file;
        this.callback = callback;
        this.position = position;
    }
    @Override
    public void accept(Object o) {
        SubjectFileBean file = this.file;
        QuestionnaireSurveyFragment.Callback callback = this.callback;
        int position = this.position;
        //错误提示
        CommonUtils.showToast(AppApplication.instance, "\u4e0a\u4f20\u5931\u8d25");
        // -1 is the same failure state that FileUploadResponseConsumer sets; it sets 1 on success.
        file.setUploaded(-1);
        String filePath = file.getFilePath();
        callback.refreshFileStatus(position, filePath);
    }
}
