/*
 * Applies one progress report to a file in a questionnaire upload. The listener must be a
 * FileUploadTask and its callback a FileCheckCallback, or the casts throw ClassCastException.
 */
package app.upload.progress;

import app.questionnaire.FileCheckCallback;
import app.questionnaire.FileUploadTask;
import app.questionnaire.QuestionnaireSurveyFragment;

import com.jd.jt2.app.bean.SubjectFileBean;

/**
 * 将已上传的字节数写入文件信息，并通知回调刷新文件状态
 */
public final class UploadProgressTask implements Runnable {

    public final ProgressRequestBody owner;
    public final long uploadedBytes;
    public final long totalBytes;

    public UploadProgressTask(ProgressRequestBody owner, long progress, long total) {
        this.owner = owner;
        this.uploadedBytes = progress;
        this.totalBytes = total;
    }

    @Override
    public void run() {
        FileUploadTask listener = (FileUploadTask) owner.listener;
        SubjectFileBean myfile = listener.file;
        QuestionnaireSurveyFragment.Callback callback = listener.callback;
        int filecount = listener.position;
        // Each report sets the uploaded flag to 0 and overwrites the size with the latest byte
        // count. It then passes the list position and the file's path to refreshFileStatus.
        myfile.setUploaded(0);
        myfile.setUploadedSize(uploadedBytes);
        String OkFilePath = myfile.getFilePath();
        ((FileCheckCallback) callback).refreshFileStatus(filecount, OkFilePath);

    }
}
