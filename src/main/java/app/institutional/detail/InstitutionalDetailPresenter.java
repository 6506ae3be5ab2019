package app.institutional.detail;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.OrgVideoFindResponseBean;
import com.jd.jt2.app.vu.institutionaldetail.InstitutionalDetailModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class InstitutionalDetailPresenter extends BasePresenter<InstitutionalDetailContract, InstitutionalDetailModel> {

    /**
     * Requests one 1-based page of the institution's videos, with size as the page size. It does
     * nothing until a model is attached. OrgVideoFindConsumer receives the response and errors go to
     * the model's errorHandler.
     */
    public void loadOrgVideos(String orgCode, int page, int size) {
        if (null != model) {
            InstitutionalDetailModel detailModel = model;
            NetModel.RequestModel requestModel = StringHelper.addParams(size,
                    new NetModel.RequestModel().url(ApiUrls.ORG_VIDEO_FIND_URL).addParam("pageNum", page), "pageSize", "orgCode", orgCode);
            StringHelper.queryWithMapper(OrgVideoFindResponseBean.class, NetworkClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io()).subscribe(new OrgVideoFindConsumer(detailModel), detailModel.errorHandler, Functions.EMPTY_ACTION);
        }
    }
}
