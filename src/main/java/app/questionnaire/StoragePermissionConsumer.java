/*
 * Receives the result of a storage permission request. If it is granted, it opens the system
 * picker for any openable file type with request code 999, so the fragment's onActivityResult gets
 * the chosen file. If it is denied, it shows a toast.
 */
package app.questionnaire;

import android.content.Intent;

import app.util.CommonUtils;

import io.reactivex.rxjava3.functions.Consumer;

public final class StoragePermissionConsumer implements Consumer {
    public final QuestionnaireSurveyFragment activity;
    public StoragePermissionConsumer(QuestionnaireSurveyFragment activity) {
        this.activity = activity;
    }
    @Override
    public void accept(Object o) {
        QuestionnaireSurveyFragment activity = this.activity;
        if((Boolean) o) {//同意权限
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The result handler must match this request code 999 to pick up the chosen file.
            activity.startActivityForResult(intent, 999, null);
        }
        else {
            CommonUtils.showToast(activity.activity, "\u62d2\u7edd\u50a8\u5b58\u6743\u9650\uff0c\u5c06\u5f71\u54cd\u6b63\u5e38\u4f7f\u7528\uff01");
        }
    }
}
