package mobile.kit.app.ui.user.info;

import app.mine.MinePresenter;

/**
 * The older personal centre's presenter: the same user-info request as the Mine tab.
 */
public class UserInfoPresenter extends MinePresenter {
    /**
     * Fetches the logged-in user and hands it to the view's showUserInfo, without a loading dialog.
     */
    public void requestUserInfo() {
        loadUserInfo(false);
    }
}
