/*
 * Builds requests for a page of training items, a thumb-up action, and a topic's comment list and
 * comment count. Each request runs on the RxJava io scheduler and delivers its result to a
 * consumer bound to this presenter's PagerSnapModel. Every failure goes to that model's shared
 * errorConsumer. Each request method does nothing while model is null. createModel supplies a
 * model that holds a reference back to this presenter. loadComments sends two independent
 * requests, so the comment list and the comment count can arrive in either order.
 */
package app.pagersnap.comment;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.PagerSnapResponseBean;
import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.pagersnap.vod.PagerSnapModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * 控制器
 */
public final class PagerSnapPresenter
        extends BasePresenter<PagerSnapFragment, PagerSnapModel> {

    /**
     * 创建数据Model
     */
    public PagerSnapModel createModel() {
        // The model is given this presenter so its consumers can reach the presenter and its view.
        return new PagerSnapModel(this);
    }

    /**
     * The endpoint comes from the caller instead of ApiUrls. The remaining parameters are sent as
     * given, except isTaurusPrize, which is always "0".
     */
    public final void loadPagerSnap(int pageNum, int pageSize, @NotNull String infoId, @NotNull String trainingType, @NotNull String url) {
        if (this.model != null) {
            PagerSnapModel model = this.model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(url).addParam("infoId", infoId)
                    .addParam("trainingType", trainingType).addParam("isTaurusPrize", "0").addParam("pageNum", pageNum)
                    .addParam("pageSize", pageSize);
            // The response is mapped to PagerSnapResponseBean. Success goes to TrainingListConsumer
            // and failure to the model's shared errorConsumer.
            StringHelper.queryWithMapper(PagerSnapResponseBean.class, ApiClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io()).subscribe(new TrainingListConsumer<>(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }

    public final void thumbUp(@NotNull String infoId) {
        if (this.model != null) {
            PagerSnapModel model = this.model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.THUMB_UP)
                    .addParam("thumbupObjectId", infoId);
            // This response is not mapped to a bean, so ThumbResultConsumer receives whatever
            // ApiClient.request emits.
            ApiClient.INSTANCE.request(requestModel)
                    .subscribeOn(Schedulers.io()).subscribe(new ThumbResultConsumer<>(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }

    /**
     * 查看评论列表
     *
     */
    public final void loadComments(@NotNull String trainingId, int pageNum, int pageSize) {
        if (this.model != null) {
            PagerSnapModel model = this.model;
            // objectSource is fixed at "2" for every comment query made here.
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.COMMENT_LIST)
                    .addParam("commentObjectId", trainingId).addParam("objectSource", "2").addParam("pageNum", pageNum)
                    .addParam("pageSize", pageSize);
            StringHelper.queryWithMapper(VodTopicResponseBean.class, ApiClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io()).subscribe(new TopicListConsumer<>(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
        // The count request does not wait for the list request. Its response is also mapped with
        // VodTopicResponseBean and handled by CommentCountConsumer.
        if (this.model != null) {
            PagerSnapModel model = this.model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.COMMENT_COUNT)
                    .addParam("commentObjectId", trainingId);
            StringHelper.queryWithMapper(VodTopicResponseBean.class, ApiClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io()).subscribe(new CommentCountConsumer<>(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
