/*
 * Holds a model and a banner response, and when run passes the response's banner list to
 * showBanners on the view of the model's presenter.
 */
package app.home.video.recommend;

import app.common.task.Action;

import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.vu.homevideo.recommend.VideoRecommendModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

public final class AppBannerResultTask implements Action {

    public final VideoRecommendModel model;
    public final AppBannerResponseBean response;

    public AppBannerResultTask(VideoRecommendModel model, AppBannerResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        final BaseModel model = this.model;
        final AppBannerResponseBean beanResponse = this.response;
        // The cast requires the model's presenter to be a VideoRecommendPresenter; otherwise run
        // throws ClassCastException.
        final VideoRecommendPresenter presenter = ((VideoRecommendPresenter) model.presenter);
        List<AppBannerBean> pageDataBean = beanResponse.getData();
        // With no view attached, the list is dropped and nothing is shown.
        if (presenter.view != null) {
            presenter.view.showBanners(pageDataBean);
        }
    }
}
