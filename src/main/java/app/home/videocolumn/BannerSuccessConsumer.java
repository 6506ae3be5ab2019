/*
 * Receives the parsed banner response on the io scheduler. It passes that response to
 * ApiClient.checkBeanResult, together with an AppBannerTask built from the same response and the
 * shared ReturnErrorLogger2 instance.
 */
package app.home.videocolumn;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.AppBannerResponseBean;
import com.jd.jt2.app.vu.homevideo.videocolumnnew.VideoColumnNewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class BannerSuccessConsumer implements Consumer {
    public final VideoColumnNewModel model;

    public BannerSuccessConsumer(final VideoColumnNewModel videoColumnNewModel) {
        this.model = videoColumnNewModel;
    }

    @Override
    public final void accept(final Object obj) {
        VideoColumnNewModel videoColumnNewModel = this.model;
        AppBannerResponseBean appBannerResponseBean = (AppBannerResponseBean) obj;
        // Throws NullPointerException if the consumer was built without a model, before any task
        // is created.
        Objects.requireNonNull(videoColumnNewModel);
        ApiClient.checkBeanResult(appBannerResponseBean, new AppBannerTask(videoColumnNewModel, appBannerResponseBean), ReturnErrorLogger2.instance);
    }
}
