/*
 * Handles the reply to the nickname update that uploadHeadImage starts. It holds the image and
 * nickname so a "success" reply can go on to the full submitUserInfo call. Any other reply is
 * shown as a toast.
 */
package app.login.setting;

import app.stock.optional.ResultCallback;
import app.util.CommonUtils;

public final class NicknameUploadCallback implements ResultCallback {

    public final LoginSettingView view;
    public final String headImage;
    public final String nickname;

    public NicknameUploadCallback(LoginSettingView view, String headImage, String nickname) {
        this.view = view;
        this.headImage = headImage;
        this.nickname = nickname;
    }

    @Override
    public final void onValueChanged(int requestCode, int resultCode, Object data) {
        String result = (String) data;
        // Only the exact string "success" counts; anything else is treated as an error message to
        // display.
        if ("success".equals(result)) {
            view.submitUserInfo(headImage, nickname);
        } else {
            CommonUtils.showToast(view.context, result);
        }
    }

}
