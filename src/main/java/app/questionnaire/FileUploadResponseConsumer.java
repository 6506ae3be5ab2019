/*
 * Handles the JSON reply to a file upload, which carries two status levels: an outer code for the
 * request and an inner data.code from the file server. Only outer 0 with inner 1 counts as
 * success: the returned url is stored, the file is marked 1 and a toast is shown. Outer -8 logs
 * the user out and leaves the file untouched. Every other outcome, including an exception while
 * reading fields, marks the file -1. Each branch that changes the file then calls
 * refreshFileStatus with the stored position.
 */
package app.questionnaire;

import app.util.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.SubjectFileBean;

import io.reactivex.rxjava3.functions.Consumer;

public final class FileUploadResponseConsumer implements Consumer {
    public final SubjectFileBean file;
    public final QuestionnaireSurveyFragment.Callback callback;
    public final int position;
    public FileUploadResponseConsumer(SubjectFileBean file, QuestionnaireSurveyFragment.Callback callback, int position) {
        this.file = file;
        this.callback = callback;
        this.position = position;
    }
    @Override
    public void accept(Object o) {
        SubjectFileBean file = this.file;
        QuestionnaireSurveyFragment.Callback callback = this.callback;
        int position = this.position;
        JSONObject jsonObject = (JSONObject) o;
        try{
            // getInteger yields an Integer; comparing it with 0 unboxes it, so a missing code
            // throws NullPointerException and lands in the catch block as a failure.
            if(0 == jsonObject.getInteger("code")) {//向文件服务器上传文件成功

                JSONObject dataJson = jsonObject.getJSONObject("data");
                // msg is read before the inner check because it becomes the toast text when the
                // inner code is not 1.
                String msg = dataJson.getString("msg");
                if(1==dataJson.getInteger("code")) {
                    file.setRetUrl(dataJson.getString("url"));
                    file.setUploaded(1);
                    String filePath = file.getFilePath();
                    callback.refreshFileStatus(position, filePath);
                    CommonUtils.showToast(AppApplication.instance, "\u4e0a\u4f20\u6210\u529f\uff01");
                }
                else {//提示文件上传失败消息
                    CommonUtils.showToast(AppApplication.instance, msg);
                    file.setUploaded(-1);
                    String filePath = file.getFilePath();
                    callback.refreshFileStatus(position, filePath);
                }
            }
            else {
                // On -8 the file keeps its current upload state and no refresh callback fires, so
                // its row is not redrawn here.
                if(-8 == jsonObject.getInteger("code")) {
                    AppApplication.instance.logout();
                    CommonUtils.showToast(AppApplication.instance, "\u767b\u5f55\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                }
                else {
                    CommonUtils.showToast(AppApplication.instance, "\u4e0a\u4f20\u5931\u8d25");
                    file.setUploaded(-1);
                    String filePath = file.getFilePath();
                    callback.refreshFileStatus(position, filePath);
                }
            }
        }
        catch(Exception e){
            // Also reached when data is absent, since dataJson.getString then throws; the file is
            // marked failed exactly as in the explicit error branches.
            e.printStackTrace();
            CommonUtils.showToast(AppApplication.instance, "\u4e0a\u4f20\u5931\u8d25");
            file.setUploaded(-1);
            String filePath = file.getFilePath();
            callback.refreshFileStatus(position, filePath);
        }
    }
}
