/*
 * Contract the home video screen fulfils for its presenter: show the user's avatar and receive the
 * function bar list on first load or change.
 */
package app.home.video;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.FunBarBean;
import com.jd.jt2.app.bean.UserBean;

import java.util.List;

/**
 * 首页 视频界面
 */
public interface HomeVideoView extends BaseView {

    void showUser(UserBean userBean);

    /**
     * 更新首页展示子模块
     */
    void onFunBarsChanged(List<FunBarBean> funBarss);

    /**
     * 首页展示子模块加载成功
     */
    void onFunBarsLoaded(List<FunBarBean> funBarss);
}
