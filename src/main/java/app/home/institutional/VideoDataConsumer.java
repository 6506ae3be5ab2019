/*
 * Receives a parsed live video data response and passes it to ApiClient.checkBeanResult, together
 * with a VideoDataTask for the same model and response, and ReturnErrorLogger2.INSTANCE.
 */
package app.home.institutional;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.VideoDataResponseBean;
import com.jd.jt2.app.vu.homevideo.institutional.InstitutionalModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoDataConsumer implements Consumer {

    public final InstitutionalModel model;

    public VideoDataConsumer(InstitutionalModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        VideoDataResponseBean videoDataResponseBean = (VideoDataResponseBean) o;
        ApiClient.checkBeanResult(videoDataResponseBean,
                new VideoDataTask(model, videoDataResponseBean),
                ReturnErrorLogger2.INSTANCE);
    }
}
