/*
 * Sends the live pager's network requests for view counts, live info, the paged training list and
 * likes. Each public method builds a NetModel request and runs it on the IO scheduler. It hands
 * the result to a consumer built around the current model, with the model's errorConsumer for
 * failures. Each method checks the model first, so a call made while the model is null sends
 * nothing.
 */
package app.live.pagersnap;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util2.AppUtils;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.PagerSnapResponseBean;
import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LivePagerPresenter extends BasePresenter<PagerSnapView, PagerSnapLiveModel> {
    /**
     * Reports a single view of infoId, because count is fixed at 1 on every call.
     */
    public void addViewCount(String infoId) {
        // The field is read once into a local, so the null check and the later use both see the
        // same model.
        PagerSnapLiveModel model = this.model;
        if (null != model) {
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.VIEW_COUNT)
                    .addParam("infoId", infoId)
                    .addParam("count", 1);
            // fire and forget, the result is not observed
            NetworkClient.INSTANCE.request(requestModel)
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }

    }
    /**
     * Requests live info with no parameters, and LiveInfoConsumer receives the reply together with
     * the model it was built with.
     */
    public void loadLiveInfo() {
        PagerSnapLiveModel model = this.model;
        if (null != model) {
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.LIVE_INFO);
            NetworkClient.INSTANCE.request(requestModel)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LiveInfoConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
    /**
     * The page and size values are sent as pageNum and pageSize. isAppendList is not sent to the
     * server; it is passed unchanged to PagerSnapListConsumer.
     */
    public void loadComments(int page, int size, String trainingId, String trainingType, boolean isAppendList
            , String isTaurusPrize, boolean isOrg, String orgCode) {

        if (null != this.model) {
            // A value that AppUtils.isEmptyStr treats as empty is replaced with "0", so the
            // request always carries a non-empty isTaurusPrize.
            if (AppUtils.isEmptyStr(isTaurusPrize)) {
                isTaurusPrize = "0";
            }
            PagerSnapLiveModel model = this.model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.TRAINING_LIST)
                    .addParam("infoId", trainingId)
                    .addParam("trainingType", trainingType)
                    .addParam("isTaurusPrize", isTaurusPrize)
                    .addParam("isOrg", isOrg)
                    .addParam("orgCode", orgCode)
                    .addParam("pageNum", page)
                    .addParam("pageSize", size);
            // The response is parsed into a PagerSnapResponseBean before PagerSnapListConsumer
            // receives it.
            StringHelper.queryWithMapper(PagerSnapResponseBean.class, NetworkClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new PagerSnapListConsumer(model, isAppendList), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
    /**
     * Sends only the object id. The server response, handled by ThumbConsumer, decides the
     * resulting like state.
     */
    public void thumbUp(String thumbupObjectId ) {
        PagerSnapLiveModel model = this.model;
        if (null != model) {
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.THUMB_UP)
                    .addParam("thumbupObjectId", thumbupObjectId);
            NetworkClient.INSTANCE.request(requestModel)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ThumbConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }


}
