/*
 * Requests one page of organization live videos with an empty orgCode and the given pageNum and
 * pageSize. It routes the parsed response to LiveListResponseHandler and failures to the model's
 * error consumer. The request is subscribed on the IO scheduler, and no observeOn is applied here,
 * so the view moves results to its own thread.
 */
package app.org.livelist;

import app.config.ApiUrls;
import app.net.StringHelper;
import app.mvp.BasePresenter;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.VideoDataResponseBean;
import com.jd.jt2.app.vu.homevideo.org.orglivelist.OrgLiveListModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LiveListPresenter extends BasePresenter<LiveListView, OrgLiveListModel> {
    public void loadPage(int page, int pageSize) {
        // Without a model, no request is made.
        if (model != null) {
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.ORG_LIVE_LIST_URL)
                    .addParam("orgCode", "").addParam("pageNum", page).addParam("pageSize", pageSize);
            // 在 IO 线程请求机构直播列表
            StringHelper.queryWithMapper(VideoDataResponseBean.class, NetworkClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LiveListResponseHandler(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
