/*
 * Requests one page of the institution list with pageNum and pageSize parameters. It routes the
 * parsed response to OrgListResponseHandler and failures to the model's error consumer. The
 * request is subscribed on the IO scheduler, and no observeOn is applied here, so the view moves
 * results to its own thread.
 */
package app.org.list;

import app.config.ApiUrls;
import app.net.StringHelper;
import app.mvp.BasePresenter;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.InstitutionListResponseBean;
import com.jd.jt2.app.vu.homevideo.org.orglist.OrgListModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class OrgListPresenter extends BasePresenter<OrgListView, OrgListModel> {
    public void loadPage(int page, int pageSize) {
        // Without a model, no request is made.
        if (model != null) {
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.ORG_LIST_URL)
                    .addParam("pageNum", page).addParam("pageSize", pageSize);
            // 在 IO 线程请求机构列表
            StringHelper.queryWithMapper(InstitutionListResponseBean.class, NetworkClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new OrgListResponseHandler(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
