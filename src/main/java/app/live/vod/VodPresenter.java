/*
 * Builds collection and comment requests for a video and sends them through ApiClient on the io
 * scheduler, handing results to consumers bound to the presenter's current VodModel. Both methods
 * read the model once into a local and return without a request when it is null, so neither does
 * anything before a model is attached. Success goes to VodCodeConsumer or VodInfoConsumer, and
 * errors go to the model's errorConsumer.
 */
package app.live.vod;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.oblera.vod.VodModel;
import com.jd.jt2.lib.model.NetModel;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class VodPresenter extends BasePresenter<ObleRaView, VodModel> {

    /**
     * The request is only sent when the user is logged in; otherwise the call returns silently.
     * liveStatus is passed unchanged as the "status" parameter.
     */
    public void collect(String vodId, String liveStatus) {
        final VodModel model = this.model;
        if (null == model)
            return;

        if (AppApplication.instance.isLoggedIn()) {
            NetModel.RequestModel baseRequest = new NetModel.RequestModel();
            StringBuilder builder = new StringBuilder();
            String tag = ApiUrls.TAG;
            NetModel.RequestModel request = StringHelper.setRequestUrl(builder, ApiUrls.baseUrl,
                            "/customer/app/videoVod/addOrModifyCollectionInfo", baseRequest)
                    .addParam("objectSource", "2")
                    .addParam("datasource", "2")
                    .addParam("status", liveStatus)
                    .addParam("collectionObjectId", vodId);

            ApiClient.INSTANCE.request(request).subscribeOn(Schedulers.io())
                    .subscribe(new VodCodeConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }

    /**
     * type is stored on model.pageIndex before sending; the fragments here pass 1 from the info
     * page and 2 from the topic list. first becomes "parentId" and reply becomes "firstLevelId",
     * and both are null for a top-level comment.
     */
    public void sendComment(String text, String liveId, String first, String reply, int type) {
        final VodModel model = this.model;
        if (null == model)
            return;

        model.pageIndex = type;
        NetModel.RequestModel baseRequest = new NetModel.RequestModel();
        StringBuilder builder = new StringBuilder();
        String tag = ApiUrls.TAG;
        NetModel.RequestModel request = StringHelper.setRequestUrl(builder, ApiUrls.baseUrl,
                        "/customer/app/videoVod/addCommentInfo", baseRequest)
                .addParam("objectSource", "2")
                .addParam("content", text)
                .addParam("parentId", first)
                .addParam("firstLevelId", reply)
                .addParam("datasource", "2")
                .addParam("commentObjectId", liveId);

        ApiClient.INSTANCE.request(request).subscribeOn(Schedulers.io())
                .subscribe(new VodInfoConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
    }
}
