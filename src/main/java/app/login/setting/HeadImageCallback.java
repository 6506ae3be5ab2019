/*
 * Takes the result of AppApi.uploadFile, casts it to String and passes it on to uploadHeadImage as
 * the image value.
 */
package app.login.setting;

import app.stock.optional.ResultCallback;

public final class HeadImageCallback implements ResultCallback {

    public final LoginSettingView view;

    public HeadImageCallback(LoginSettingView view) {
        this.view = view;
    }

    @Override
    public final void onValueChanged(int requestCode, int resultCode, Object data) {
        view.uploadHeadImage((String) data);
    }

}
