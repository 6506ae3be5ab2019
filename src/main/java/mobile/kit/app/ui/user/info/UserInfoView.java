package mobile.kit.app.ui.user.info;

import app.mine.MineView;

/**
 * The older personal centre's view: shows the user that UserInfoPresenter fetches.
 */
public interface UserInfoView extends MineView {
}
