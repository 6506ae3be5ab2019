/*
 * Presenter for the video list: loadVideos builds a request to the video-list URL and subscribes
 * on the IO scheduler, sending results to VideoListConsumer and errors to the model's
 * errorHandler.
 */
package app.morevideo;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.NetworkClient;

import com.jd.jt2.app.vu.morevideo.MoreVideoModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class VideoFindPresenter extends BasePresenter<VideoListView, MoreVideoModel> {

    public VideoFindPresenter() {
    }

    public void loadVideos(String funcCode, int pageNo, int pageSize) {
        // The model is set by MoreVideoView's constructor; without one no request is made.
        if (model != null) {
            MoreVideoModel videoModel = model;
            // infoType "2" and pageNum go directly on the request; pageSize and funcCode are
            // passed to StringHelper.addParams together with their parameter names.
            NetModel.RequestModel request = StringHelper.addParams(pageSize,
                    new NetModel.RequestModel().url(ApiUrls.VIDEO_LIST).addParam("infoType", "2").addParam("pageNum", pageNo),
                    "pageSize", "funcCode", funcCode);
            // Completion is ignored through EMPTY_ACTION; only success and error have handlers.
            NetworkClient.INSTANCE.requestJson(request)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new VideoListConsumer(videoModel), videoModel.errorHandler, Functions.EMPTY_ACTION);
        }
    }
}
