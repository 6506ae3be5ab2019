/*
 * Receives a banner response emitted by an RxJava stream and passes it to
 * NetworkClient.checkBeanResult, together with an AppBannerResultTask built from the same model
 * and response and with ReturnErrorLogger2.instance.
 */
package app.home.video.recommend;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.vu.homevideo.recommend.VideoRecommendModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class AppBannerLoadHandler implements Consumer {

    public final VideoRecommendModel model;

    public AppBannerLoadHandler(VideoRecommendModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        VideoRecommendModel model = this.model;
        AppBannerResponseBean bean = (AppBannerResponseBean) o;
        // A null model fails here, before any task is built.
        Objects.requireNonNull(model);
        NetworkClient.checkBeanResult(bean, new AppBannerResultTask(model, bean), ReturnErrorLogger2.instance);
    }
}
