/*
 * Sends four kinds of video requests (detail, collect status, comment count and one comment page)
 * to paths under the configured base URL. Each method builds a RequestModel through
 * StringHelper.setRequestUrl, adds query parameters, subscribes on the io scheduler and hands the
 * result to a consumer built with this model, so that consumer can reach back into it. Every
 * failure goes to the one shared errorConsumer, and completion is ignored through the empty
 * action. loadCommentCount also starts loadComments, so one call sends two requests.
 */
package com.jd.jt2.app.vu.oblera.vod;

import app.util.ApiClient;
import app.live.vod.ErrorConsumer;
import app.live.vod.TopicResponseConsumer;
import app.live.vod.TopicTotalConsumer;
import app.live.vod.VodCollectConsumer;
import app.live.vod.VodDetailConsumer;
import app.live.vod.VodPresenter;
import app.net.StringHelper;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.ObleRaResponseBean;
import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.functions.Consumer;

public class VodModel extends BaseModel<VodPresenter> {
    public VodModel(VodPresenter view) {
        this.presenter = view;
    }

    public int pageIndex = 0;

    /**
     * Shared by every request below; built before the constructor body runs, so presenter is
     * still unset when it receives this model.
     */
    public final Consumer<Throwable> errorConsumer = new ErrorConsumer(this);

    /**
     * Starts the count request and then the comment page request without waiting on the first.
     * Both are subscribed on io, so their replies are not ordered against each other. pageNum and
     * pageSize are only passed on to loadComments.
     */
    public void loadCommentCount(String infoId, int pageNum, int pageSize) {
        NetModel.RequestModel model = new NetModel.RequestModel();
        StringBuilder builder = new StringBuilder();
        // setRequestUrl combines the base URL and path with the new model and returns a
        // RequestModel that addParam chains on.
        NetModel.RequestModel request = StringHelper.setRequestUrl(builder, app.config.ApiUrls.baseUrl,
                "/customer/app/videoVod/getCommentCount", model).addParam("commentObjectId", infoId);
        // The count reply is mapped to VodTopicResponseBean, the same bean type the comment page
        // uses, before TopicTotalConsumer receives it.
        StringHelper.queryWithMapper(VodTopicResponseBean.class, ApiClient.INSTANCE, request, null)
                .subscribeOn(Schedulers.io())
                .subscribe(new TopicTotalConsumer(this), errorConsumer, Functions.EMPTY_ACTION);
        loadComments(infoId, pageNum, pageSize);
    }

    /**
     * Unlike the collect-status call, this request is sent whether or not a user is logged in.
     */
    public void loadVodInfo(String infoId) {
        NetModel.RequestModel model = new NetModel.RequestModel();
        StringBuilder builder = new StringBuilder();
        NetModel.RequestModel request = StringHelper.setRequestUrl(builder, app.config.ApiUrls.baseUrl,
                "/customer/app/videoVod/getTrainingInfoByInfoId", model).addParam("infoId", infoId);
        StringHelper.queryWithMapper(ObleRaResponseBean.class, ApiClient.INSTANCE, request, null)
                .subscribeOn(Schedulers.io())
                .subscribe(new VodDetailConsumer(this), errorConsumer, Functions.EMPTY_ACTION);
    }

    public void loadCollectStatus(String infoId) {
        // The collect status is only queried for a logged-in user.
        if (!AppApplication.instance.isLoggedIn())
            return;
        NetModel.RequestModel model = new NetModel.RequestModel();
        StringBuilder builder = new StringBuilder();
        // objectSource is sent as the string "2", the same value loadComments sends.
        NetModel.RequestModel request = StringHelper.setRequestUrl(builder, app.config.ApiUrls.baseUrl,
                "/customer/app/videoVod/findCollectStatus", model)
                .addParam("objectSource", "2")
                .addParam("collectionObjectId", infoId);
        // This reply goes to the consumer as ApiClient.request returns it, without the
        // queryWithMapper bean mapping that the other requests use.
        ApiClient.INSTANCE.request(request)
                .subscribeOn(Schedulers.io())
                .subscribe(new VodCollectConsumer(this), errorConsumer, Functions.EMPTY_ACTION);
    }

    /**
     * pageNum and pageSize are added as given, with no range check, so zero or negative values are
     * sent unchanged.
     */
    public void loadComments(final String infoId, int pageNum, int pageSize) {
        NetModel.RequestModel model = new NetModel.RequestModel();
        StringBuilder builder = new StringBuilder();
        NetModel.RequestModel request = StringHelper.setRequestUrl(builder, app.config.ApiUrls.baseUrl,
                "/customer/app/videoVod/getCommentsVod", model)
                .addParam("commentObjectId", infoId)
                .addParam("objectSource", "2")
                .addParam("pageNum", pageNum)
                .addParam("pageSize", pageSize);
        // Uses the same mapper call and bean type as the count request, but TopicResponseConsumer
        // receives this reply.
        StringHelper.queryWithMapper(VodTopicResponseBean.class, ApiClient.INSTANCE, request, null)
                .subscribeOn(Schedulers.io())
                .subscribe(new TopicResponseConsumer(this), errorConsumer, Functions.EMPTY_ACTION);
    }
}
