/*
 * Submit button handler that checks the survey in stages before sending answers. If the user is
 * not logged in it opens the login screen, and a missing survey or an empty question list shows a
 * toast. Otherwise the first required question that is not completed stops the submit with a
 * toast. Next, file-upload questions are scanned for files that are neither flagged as uploaded
 * nor hold a returned url. If one is found, a dialog is shown whose positive button submits
 * anyway; if none is found, submitAnswers runs directly.
 */
package app.questionnaire;

import android.text.TextUtils;
import android.view.View;

import app.ui.widget.DialogBuilder;
import app.common.event.InputType;
import app.util.CommonUtils;
import app.util.LoginHelper;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.SubjectBean;
import com.jd.jt2.app.bean.SubjectFileBean;

public final class SubmitSurveyListener implements View.OnClickListener {
    public final QuestionnaireSurveyFragment activity;
    public SubmitSurveyListener(QuestionnaireSurveyFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        QuestionnaireSurveyFragment activity = this.activity;
        if(!LoginHelper.isLoggedIn()) {//未登录
            CommonUtils.startActivityByClass(activity.activity, LoginActivity.class);
        }
        else if(activity.survey ==null) {
            CommonUtils.showToast(activity.activity, "\u63d0\u4ea4\u51fa\u9519\u4e86\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
        }
        else if(activity.survey.getQuestions().size() == 0) {
            CommonUtils.showToast(activity.activity, "\u8bf7\u9009\u62e9\u9898\u76ee\u9009\u9879");
        }
        else {
            boolean isCompleted = true;
            for(int i=0; i<activity.survey.getQuestions().size(); i++) {
                SubjectBean b = activity.survey.getQuestions().get(i);
                // Null, optional and completed questions pass; only the first failing required
                // question is reported, because the loop breaks after its toast.
                if(b == null  ||  !b.isRequired() || b.isCompleted()) {
                    continue;
                }
                isCompleted = false;
                // The toast uses the question's sort order, not its list index i.
                String subjectStr = "\u7b2c"+b.getSortOrder()+"\u9898\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u586b\u5199\u540e\u91cd\u65b0\u63d0\u4ea4";
                CommonUtils.showToast(activity.activity, subjectStr);
                break;
            }
            if(!isCompleted) {//题目答案不完整
                return;
            }
            int qSortOrder = -1;
            boolean isAllUploaded = true;
            // The isAllUploaded condition stops the outer loop after the first question that has a
            // pending file, so if questions 3 and 5 both have one, the dialog names 3.
            for(int i=0; i<activity.survey.getQuestions().size()  &&  isAllUploaded; i++) {
                SubjectBean sb = activity.survey.getQuestions().get(i);
                if(sb == null  ||  sb.getType() != InputType.FILE_UPLOAD.getType()  ||  sb.getSubjectFileBeanList()==null  ||  sb.getSubjectFileBeanList().size()<=0) {
                    continue;
                }
                for(SubjectFileBean f : sb.getSubjectFileBeanList()) {//检查是否所有文件已经上传完成
                    if(f == null) continue;
                    // A file counts as done if it is flagged as uploaded or already holds a
                    // returned url; either one alone is enough.
                    if(f.isUploaded()  ||  !TextUtils.isEmpty(f.getRetUrl()))  {
                        continue;
                    }
                    else {//上传失败或者上传中
                        qSortOrder = sb.getSortOrder();
                        isAllUploaded = false;
                        f.getFileName();
                    }
                }
            }
            if(!isAllUploaded) {
                String errorStr;
                // isAllUploaded turns false only together with setting qSortOrder, so the generic
                // message is used only when that question's own sort order is -1.
                if(qSortOrder != -1) {
                    errorStr = "\u7b2c"+qSortOrder+ "\u9898 \u6709\u6587\u4ef6\u672a\u4e0a\u4f20\u5b8c\u6210\uff0c\u8fd9\u4e9b\u6587\u4ef6\u5c06\u4e0d\u4f1a\u88ab\u63d0\u4ea4\uff0c\u662f\u5426\u7ee7\u7eed\uff1f";
                }
                else {
                    errorStr = "\u6709\u6587\u4ef6\u672a\u4e0a\u4f20\u5b8c\u6210\uff0c\u8fd9\u4e9b\u6587\u4ef6\u5c06\u4e0d\u4f1a\u88ab\u63d0\u4ea4\uff0c\u662f\u5426\u7ee7\u7eed\uff1f";
                }
                //弹出未上传完成提示框
                DialogBuilder builder = new DialogBuilder(activity.activity);
                builder.title = "\u63d0\u793a";
                builder.message = errorStr;
                // Close and cancel both just dismiss; only the positive button goes on to
                // submitAnswers.
                builder.closeListener = DismissDialogListener.INSTANCE;
                ContinueUploadListener continueListener = new ContinueUploadListener(activity);
                builder.positiveText = "\u7ee7\u7eed\u4e0a\u4f20";
                builder.positiveListener = continueListener;
                builder.negativeText = "\u53d6\u6d88";
                builder.negativeListener = CancelDialogListener.INSTANCE;
                builder.create().show();
                // Returning here means that with pending files, submitAnswers is reached only
                // through the dialog's positive button.
                return;
            }
            //提交整个问卷
            activity.submitAnswers();
        }
    }
}
