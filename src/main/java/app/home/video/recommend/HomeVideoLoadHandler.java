/*
 * Receives the HomeVideoDataBean requested by VideoRecommendPresenter.loadPage and passes it to
 * NetworkClient.checkBeanResult, with ReturnErrorLogger2.instance and a HomeVideoDataTask carrying
 * the same model, bean and page number.
 */
package app.home.video.recommend;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.HomeVideoDataBean;
import com.jd.jt2.app.vu.homevideo.recommend.VideoRecommendModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

/**
 * description：handles a loaded page of home video data.
 */

public final class HomeVideoLoadHandler implements Consumer {

    public final VideoRecommendModel model;
    /**
     * Page number fixed when the request was made; HomeVideoDataTask uses it to tell page 1 apart
     * from appended pages.
     */
    public final int page;

    public HomeVideoLoadHandler(VideoRecommendModel model, int page) {
        this.model = model;
        this.page = page;
    }

    @Override
    public void accept(Object o) {
        VideoRecommendModel model = this.model;
        int page = this.page;
        HomeVideoDataBean bean = (HomeVideoDataBean) o;
        Objects.requireNonNull(model);
        NetworkClient.checkBeanResult(bean, new HomeVideoDataTask(model, bean, page), ReturnErrorLogger2.instance);
    }
}
