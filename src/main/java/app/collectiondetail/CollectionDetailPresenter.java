/*
 * Requests one page of the collection's video list and routes the reply to DetailListConsumer,
 * which passes it back to the view through the presenter. It works only once the model has been
 * attached, as CollectionDetailView's constructor does.
 */
package app.collectiondetail;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.vu.collectiondetail.CollectionDetailModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class CollectionDetailPresenter extends BasePresenter<VideoListHost, CollectionDetailModel> {

    /**
     * Does nothing while model is null. Otherwise it builds a request to the collection video URL
     * with pageNum, then has StringHelper.addParams add pageSize and funcCode. RefreshListener
     * calls this with page 1 and size 10.
     */
    public void loadVideos(String funcCode, int pageNum, int pageSize) {
        BaseModel model = this.model;
        if (model != null) {
            CollectionDetailModel videoModel = (CollectionDetailModel) model;
            Objects.requireNonNull(videoModel);
            NetModel.RequestModel pageSize2 = new NetModel.RequestModel().url(ApiUrls.COLLECTION_VIDEO_URL)
                    .addParam("pageNum", pageNum);
            NetModel.RequestModel addParams = StringHelper.addParams(pageSize, pageSize2, "pageSize", "funcCode", funcCode);
            // The request is subscribed on the io scheduler. Success goes to DetailListConsumer,
            // which keeps pageNum to decide whether to forward the live list. Errors go to the
            // model's onError.
            ApiClient.INSTANCE.requestJson(addParams)
                    .subscribeOn(Schedulers.io()).subscribe(new DetailListConsumer(videoModel, pageNum), videoModel.onError, Functions.EMPTY_ACTION);
        }
    }

}
