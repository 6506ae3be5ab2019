/*
 * Handles pull-to-refresh and autoRefresh for the detail screen. It resets paging, requests the
 * collection info with funcCode, and asks the presenter for the first page of 10 items. The info
 * request needs the presenter's model and is skipped when it is null. The list request goes
 * through loadVideos either way.
 */
package app.collectiondetail;

import app.config.ApiUrls;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.CollectionInfoResponseBean;
import com.jd.jt2.app.vu.collectiondetail.CollectionDetailModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final CollectionDetailView view;

    public RefreshListener(CollectionDetailView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        CollectionDetailView view = this.view;
        Objects.requireNonNull(view);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
        view.noMoreData = false;
        view.page = 1;
        CollectionDetailPresenter collectionDetailPresenter = view.presenter;
        String str = view.funcCode;
        BaseModel baseModel = collectionDetailPresenter.model;
        if (baseModel != null) {
            CollectionDetailModel collectionDetailModel = (CollectionDetailModel) baseModel;
            NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.COLLECTION_INFO_URL)
                    .addParam("funcCode", str);
            StringHelper.queryWithMapper(CollectionInfoResponseBean.class, ApiClient.INSTANCE, model, null).subscribeOn(Schedulers.io()).subscribe(new CollectionInfoConsumer(collectionDetailModel), collectionDetailModel.onError, Functions.EMPTY_ACTION);
        }
        // page was set to 1 above, so every refresh reloads the first page and, with it, the live
        // list.
        view.presenter.loadVideos(view.funcCode, view.page, 10);
    }

}
