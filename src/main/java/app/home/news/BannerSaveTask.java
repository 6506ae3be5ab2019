/*
 * Caches a successful banner list and pushes it to the presenter's view. The cache key
 * "home_banner" is the one HomeNewsFragment.loadData reads on the next load to show banners before
 * the network answers.
 */
package app.home.news;

import app.common.task.Action;
import app.util.KeyValueStore;

import com.alibaba.fastjson.JSON;
import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.vu.home.homedetail.HomeNewsNewModel;

import java.util.List;

public final class BannerSaveTask implements Action {
    public final HomeNewsNewModel model;
    public final AppBannerResponseBean response;

    /**
     * Both steps depend on the presenter still having a view, so nothing is cached or shown once
     * the view is detached; the list is stored as a JSON string under "home_banner" before
     * showBanners hands it to the fragment's handler.
     */
    @Override
    public final void run() {
        HomeNewsNewModel homeNewsNewModel = this.model;
        AppBannerResponseBean appBannerResponseBean = this.response;
        HomeNewsNewPresenter homeNewsNewPresenter = homeNewsNewModel.presenter;
        List<AppBannerBean> data = appBannerResponseBean.getData();
        if (homeNewsNewPresenter.view != null) {
            KeyValueStore.cache.encode("home_banner", JSON.toJSONString(data));
            homeNewsNewPresenter.view.showBanners(data);
        }
    }

    public BannerSaveTask(HomeNewsNewModel homeNewsNewModel, AppBannerResponseBean appBannerResponseBean) {
        this.model = homeNewsNewModel;
        this.response = appBannerResponseBean;
    }
}
