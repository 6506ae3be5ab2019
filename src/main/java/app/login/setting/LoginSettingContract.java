/*
 * View contract for the login setting screen; UpdateInfoSuccessConsumer calls onUserInfoChanged
 * after a confirmed update.
 */
package app.login.setting;

import app.mvp.BaseView;

public interface LoginSettingContract extends BaseView {

    public abstract void onUserInfoChanged();

}
