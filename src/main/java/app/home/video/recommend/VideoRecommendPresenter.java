/*
 * Requests pages of home video data and keeps the state that HomeVideoDataTask uses to group
 * videos into sections across pages. loadPage resets that state for page 1, then subscribes a
 * HomeVideoLoadHandler for the page on the io scheduler, with the model's errorConsumer for
 * failures.
 */
package app.home.video.recommend;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.HomeVideoDataBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.vu.homevideo.recommend.VideoRecommendModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * description：presenter of the recommended video page
 */

public class VideoRecommendPresenter extends BasePresenter<VideoRecommendView, VideoRecommendModel> {

    /**
     * funcName of the section that is still open; it is reset to "" for page 1, so a first item
     * with any other funcName opens a new section.
     */
    public String funcName;
    public List<VideoFindBean> pendingVideos = new ArrayList<>();
    public List<Object> displayItems = new ArrayList<>();

    @Override
    public VideoRecommendModel createModel() {
        return new VideoRecommendModel(this);
    }

    public void loadPage(int pageNum, int pageSize) {
        if (pageNum == 1) {
            this.funcName = "";
            this.pendingVideos.clear();
            this.displayItems.clear();
        }
        // Without a model no request is sent, though the page 1 state was already cleared.
        if (this.model != null) {
            VideoRecommendModel model = this.model;
            Objects.requireNonNull(model);

            // pageNum is stored in the handler, so each response is grouped as the page it was
            // requested for.
            StringHelper.queryWithMapper(
                    HomeVideoDataBean.class,
                    NetworkClient.INSTANCE,
                    new NetModel.RequestModel()
                            .url(ApiUrls.HOME_VIDEO_DATA_URL)
                            .addParam("pageNum", pageNum)
                            .addParam("pageSize", pageSize),
                    null
            ).subscribeOn(Schedulers.io()).subscribe(new HomeVideoLoadHandler(model, pageNum), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
