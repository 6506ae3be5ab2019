/*
 * Display callbacks for the home presenter; loadChannels passes true as refresh in both of its
 * showChannels calls.
 */
package app.home;

import com.jd.jt2.app.bean.HomeChannelBean;
import com.jd.jt2.app.bean.MsgCountBean;
import com.jd.jt2.app.bean.UserBean;

import app.mvp.BaseView;

import java.util.List;

public interface HomeView extends BaseView {
    void showUser(UserBean userBean);
    
    void showMsgCount(MsgCountBean msgCountBean);

    void showChannels(boolean refresh, List<HomeChannelBean> channels);

    void showMessage(String msg);
}
