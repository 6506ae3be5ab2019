/*
 * Presenter that fetches one page of institutional videos: loadVideos builds a request for the
 * ORG_VIDEO_FIND endpoint with the page number and size, runs it on RxJava's io scheduler and
 * hands the result to consumers tied to the model.
 */
package app.home.institutional;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.OrgVideoFindResponseBean;
import com.jd.jt2.app.vu.homevideo.institutional.InstitutionalModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class InstitutionalPresenter extends BasePresenter<InstitutionalView, InstitutionalModel> {

    @Override
    public InstitutionalModel createModel() { return new InstitutionalModel(this); }

    public void loadVideos(int pageNum, int pageSize) {
        BaseModel model = this.model;
        // Without a model no consumer can be built, so the call does nothing.
        if (model == null) {
            return;
        }
        // The cast relies on createModel having produced this model.
        InstitutionalModel institutionalModel = (InstitutionalModel) model;
        NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.ORG_VIDEO_FIND).addParam("orgCode", "")
                .addParam("pageNum", pageNum).addParam("pageSize", pageSize);
        // Successful responses go to OrgVideoFindConsumer and failures to the model's shared
        // error consumer.
        StringHelper.queryWithMapper(OrgVideoFindResponseBean.class, ApiClient.INSTANCE, request, null).subscribeOn(Schedulers.io())
                .subscribe(new OrgVideoFindConsumer(institutionalModel), institutionalModel.errorConsumer, Functions.EMPTY_ACTION);
    }

}
