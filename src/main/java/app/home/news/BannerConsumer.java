/*
 * Receives the parsed banner response from the request started in HomeNewsFragment.loadData. It
 * passes the response to NetworkClient.checkBeanResult together with ReturnErrorLogger2.INSTANCE
 * and a BannerSaveTask built from the same model and response.
 */
package app.home.news;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.vu.home.homedetail.HomeNewsNewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class BannerConsumer implements Consumer {
    public final HomeNewsNewModel model;

    /**
     * Runs on whatever thread the stream emits on, which is an io scheduler thread when started
     * from loadData; the cast assumes an AppBannerResponseBean, and any other type throws
     * ClassCastException here.
     */
    @Override
    public final void accept(Object obj) {
        HomeNewsNewModel homeNewsNewModel = this.model;
        AppBannerResponseBean appBannerResponseBean = (AppBannerResponseBean) obj;
        NetworkClient.checkBeanResult(appBannerResponseBean, new BannerSaveTask(homeNewsNewModel, appBannerResponseBean), ReturnErrorLogger2.INSTANCE);
    }

    public BannerConsumer(HomeNewsNewModel homeNewsNewModel) {
        this.model = homeNewsNewModel;
    }
}
