/*
 * Presenter for the list screen. It turns a page request into a network call and routes the reply
 * back through its model.
 */
package app.taurus.latestnews.mvp;

import app.net.StringHelper;
import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.util.ApiClient;

import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.taurus.latestnews.LatestNewsModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class LatestNewsPresenter extends BasePresenter<LatestNewsView, LatestNewsModel> {
    public void requestList(int pageNum, int pageSize, List<String> list) {
        BaseModel baseModel = this.model;
        // With no model attached, the call does nothing.
        if (baseModel != null) {
            LatestNewsModel latestNewsModel = (LatestNewsModel) baseModel;
            // Sends the id list as ids, along with the page number and page size. For example, the
            // first load sends pageNum 1 and pageSize 10.
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.TAURUS_GAGS_LIST).addParam("ids", list)
                    .addParam("pageNum", pageNum).addParam("pageSize", pageSize);
            // Runs the query on an io thread. Replies go to ListResponseConsumer and failures go
            // to the model's errorConsumer.
            StringHelper.queryWithMapper(TaurusGagsListResponseBean.class, ApiClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io())
                    .subscribe(new ListResponseConsumer(latestNewsModel), latestNewsModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
