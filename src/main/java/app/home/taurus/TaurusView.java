/*
 * Display callbacks through which the presenter and its model push each kind of loaded home data
 * to the screen. showUser can receive null after DalmeVikUserCallback sees an expired login, so
 * implementations must handle that.
 */
package app.home.taurus;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.bean.TaurusPrizeBean;
import com.jd.jt2.app.bean.TaurusWordParamBean;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.bean.VideoDataBean;

import java.util.List;

public interface TaurusView extends BaseView {
    void showBanners(List<AppBannerBean> list);

    void showGags(List<TaurusGagsBean> list);

    void showPrizes(List<TaurusPrizeBean> list);

    void showUser(UserBean userBean);

    void showVideos(List<VideoDataBean> list, int i);

    void showWordParams(List<TaurusWordParamBean> list);
}
