/*
 * Receives the parsed news/live header response. It hands that response to
 * ApiClient.checkBeanResult, together with a NewsLiveVideoTask built from it and the
 * ReturnErrorLogger2 instance.
 */
package app.home.videocolumn;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.NewsLiveVideoResponseBean;
import com.jd.jt2.app.vu.homevideo.videocolumnnew.VideoColumnNewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class NewsLiveSuccessConsumer implements Consumer {
    public final VideoColumnNewModel model;

    public NewsLiveSuccessConsumer(final VideoColumnNewModel videoColumnNewModel) {
        this.model = videoColumnNewModel;
    }

    @Override
    public final void accept(final Object obj) {
        VideoColumnNewModel videoColumnNewModel = this.model;
        // The cast relies on the request being parsed by JsonParseFunction2 as a
        // NewsLiveVideoResponseBean, which is what loadData does.
        NewsLiveVideoResponseBean newsLiveResponseBean = (NewsLiveVideoResponseBean) obj;
        Objects.requireNonNull(videoColumnNewModel);
        ApiClient.checkBeanResult(newsLiveResponseBean, new NewsLiveVideoTask(videoColumnNewModel, newsLiveResponseBean), ReturnErrorLogger2.instance);
    }
}
