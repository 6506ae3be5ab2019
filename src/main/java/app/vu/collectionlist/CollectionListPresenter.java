/*
 * Requests one page of the collection list from COMPILATIONS_LIST on the io scheduler. The
 * response is mapped to CompilationsDataResponseBean and handed to CompilationsConsumer, and
 * errors go to the model's errorConsumer. Requests depend on CollectionListView having assigned
 * the model first.
 */
package app.vu.collectionlist;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.CompilationsDataResponseBean;
import com.jd.jt2.app.vu.collectionlist.CollectionListModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 合集列表
 */
public class CollectionListPresenter
        extends BasePresenter<CollectionListContract, CollectionListModel> {

    /**
     * 获取合集列表
     *
     */
    public void loadPage(
            int pageNum,
            int pageSize) {
        // If no model has been set, the call does nothing.
        if (this.model != null) {
            CollectionListModel model = this.model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.COMPILATIONS_LIST)
                    .addParam("pageNum", pageNum)
                    .addParam("pageSize", pageSize);
            StringHelper.queryWithMapper(CompilationsDataResponseBean.class, ApiClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io()).subscribe(new CompilationsConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
