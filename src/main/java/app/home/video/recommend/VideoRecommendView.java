/*
 * Callbacks the recommended-video presenter uses to hand results to its screen: banners,
 * compilations, function entries, live items, column content, refresh state and error responses.
 */
package app.home.video.recommend;

import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.BaseResponseBean;
import com.jd.jt2.app.bean.CompilationsDataBean;
import com.jd.jt2.app.bean.InfoFunctionBean;
import com.jd.jt2.app.bean.VideoDataBean;

import app.mvp.BaseView;

import java.util.List;

public interface VideoRecommendView extends BaseView {
    void setRefreshing(boolean isRefreshing);
    void showCompilations(List<CompilationsDataBean> list);
    void showBanners(List<AppBannerBean> list);
    void showInfoFunctions(List<InfoFunctionBean> list);
    /**
     * The fragment's implementation does not use totalPage.
     */
    void showLiveList(List<VideoDataBean> list, int totalPage);
    void showSecondColumns(List<Object> functionElementList);
    void showResponseError(BaseResponseBean responseBean);
}
