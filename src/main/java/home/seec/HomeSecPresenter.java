/*
 * Builds the request for one page of the list and sends it through ApiClient, handing the parsed
 * SecResponseBean to a SecResponseConsumer bound to the current model.
 */
package home.seec;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.util.RequestHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.SecResponseBean;
import com.jd.jt2.app.vu.homeseec.HomeSecModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class HomeSecPresenter extends BasePresenter<SecView, HomeSecModel> {

    @Override
    public HomeSecModel createModel() {
        return new HomeSecModel(this);
    }

    public void requestList(int pageSize,int pageNum,String status) {
        HomeSecModel secModel = this.model;
        // Nothing is sent without a model, so createModel must have run first, as initContent
        // makes sure.
        if (secModel != null) {
            Class<SecResponseBean> responseClass = SecResponseBean.class;
            NetModel.RequestModel requestModel = app.net.StringHelper.addParams(pageNum,
                    new NetModel.RequestModel().url(ApiUrls.SEC_LIST_URL).addParam("pageSize", pageSize), "pageNum", "status", status);
            // No observeOn is added here, so the fragment's showSecList moves the update onto the
            // UI thread itself.
            app.net.StringHelper.queryWithMapper(responseClass, ApiClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io()).subscribe(new SecResponseConsumer(secModel), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        }
    }
}
