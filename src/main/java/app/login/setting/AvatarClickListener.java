/*
 * Opens the photo option sheet when the avatar row is tapped, after hiding the keyboard. The
 * chosen option goes to ImagePickCallback for the same LoginSettingView.
 */
package app.login.setting;

import android.view.View;

import app.dialog2.OptionPopup;
import app.util.CommonUtils;

import cn.com.cs.app.R;

public final class AvatarClickListener implements View.OnClickListener {

    public final LoginSettingView view;

    public AvatarClickListener(LoginSettingView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        CommonUtils.hideKeyboard(view.activity);
        new OptionPopup(view.activity, R.layout.camearsheet_pop).showWithCallback(new ImagePickCallback(view));
    }

}
