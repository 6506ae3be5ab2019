/*
 * The presenter uses this interface to push fetched user data into the screen.
 */
package app.mine;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.UserBean;

public interface MineView extends BaseView {
    void showUserInfo(UserBean userBean);
}
