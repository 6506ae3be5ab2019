/*
 * Submit button handler: hides the keyboard, then uploads the picked image file if there is one.
 * Otherwise it goes straight to uploadHeadImage.
 */
package app.login.setting;

import android.view.View;

import app.util.AppApi;
import app.util.CommonUtils;

public final class SubmitClickListener implements View.OnClickListener {

    public final LoginSettingView view;

    public SubmitClickListener(LoginSettingView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        CommonUtils.hideKeyboard(view.activity);
        // No picked path means no file upload; uploadHeadImage then gets the empty or null value
        // and decides on the nickname alone.
        if (CommonUtils.isEmptyStr(view.headImagePath)) {
            view.uploadHeadImage(view.headImagePath);
        } else {
            AppApi.uploadFile(view.headImagePath, new HeadImageCallback(view));
        }
    }

}
