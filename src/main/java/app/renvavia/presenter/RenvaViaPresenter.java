/*
 * Issues the screen's network requests and routes each reply to its own consumer. Each method
 * builds a NetModel.RequestModel, subscribes on the io scheduler and passes model.errorHandler for
 * failures. Replies therefore reach PagerView only through consumers and tasks that look up
 * model.presenter.view. No method sends anything while model is null. requestComments starts two
 * independent requests, so showTopicList and showTotal can arrive in either order.
 */
package app.renvavia.presenter;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.JsonParseFunction2;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.PagerSnapResponseBean;
import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RenvaViaPresenter extends BasePresenter<PagerView, RenvaViaModel> {

    /**
     * The caller supplies url, so one method serves several list endpoints. isTaurusPrize is
     * always sent as "0", and the other parameters are added as typed. The reply is mapped to
     * PagerSnapResponseBean and handled by PagerSnapConsumer.
     */
    public void requestPagerSnap(int pageNum, int pageSize, String infoId, String trainingType, String url, boolean isOrg, String orgCode) {
        if (model != null) {
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(url).addParam("infoId", infoId)
                    .addParam("trainingType", trainingType).addParam("isTaurusPrize", "0").addParam("isOrg", isOrg)
                    .addParam("orgCode", orgCode).addParam("pageNum", pageNum).addParam("pageSize", pageSize);
            StringHelper.queryWithMapper(PagerSnapResponseBean.class, NetworkClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new PagerSnapConsumer(model), model.errorHandler, Functions.EMPTY_ACTION);
        }
    }

    /**
     * @param objectId 点赞接口请求
     */
    public void thumbUp(String objectId, int currentPosition) {
        // The reply stays a raw Map for ThumbUpConsumer. currentPosition rides along in that
        // consumer so the view knows which page to update.
        if (model != null) {
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.THUMB_UP)
                    .addParam("thumbupObjectId", objectId);
            NetworkClient.INSTANCE.request(requestModel).subscribeOn(Schedulers.io())
                    .subscribe(new ThumbUpConsumer(model, currentPosition), model.errorHandler, Functions.EMPTY_ACTION);
        }
    }

    public void requestComments(String commentObjectId, int targetPage, int pageSize) {
        if (model != null) {
            // objectSource is fixed at "2" for every comment page request.
            NetModel.RequestModel listRequest = new NetModel.RequestModel().url(ApiUrls.COMMENT_LIST)
                    .addParam("commentObjectId", commentObjectId).addParam("objectSource", "2").addParam("pageNum", targetPage)
                    .addParam("pageSize", pageSize);
            // Client and scheduler are shared by both requests below.
            NetworkClient client = NetworkClient.INSTANCE;
            io.reactivex.rxjava3.core.Observable listSource = StringHelper.queryWithMapper(VodTopicResponseBean.class, client, listRequest, null);
            io.reactivex.rxjava3.core.Scheduler scheduler = Schedulers.io();
            io.reactivex.rxjava3.functions.Action completeAction = Functions.EMPTY_ACTION;
            listSource.subscribeOn(scheduler).subscribe(new VodTopicListConsumer(model), model.errorHandler, completeAction);
            // Second request loads the comment total
            RenvaViaModel countModel = model;
            // The count request is parsed by JsonParseFunction2 into the same bean type.
            // VodTopicConsumer then shows only its total, while VodTopicListConsumer above shows
            // the page and its own total.
            client.requestWith(new NetModel.RequestModel().url(ApiUrls.COMMENT_COUNT).addParam("commentObjectId", commentObjectId),
                    new JsonParseFunction2(VodTopicResponseBean.class), null).subscribeOn(scheduler)
                    .subscribe(new VodTopicConsumer(countModel), countModel.errorHandler, completeAction);
        }
    }
}
