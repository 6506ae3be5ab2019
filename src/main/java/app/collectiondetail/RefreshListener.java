package app.collectiondetail;

import app.api.ApiUrls;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.CollectionInfoResponseBean;
import com.jd.jt2.app.vu.collectiondetail.CollectionDetailModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.Objects;

public final class RefreshListener implements c.p.a.a.m.c_2 {

    public final CollectionDetailView view;

    public RefreshListener(CollectionDetailView view) {
        this.view = view;
    }

    /**
     * Pull to refresh. It resets page to 1 and clears noMoreData before the requests, so the video
     * list reloads from the start. Collection info is requested only when the presenter has a
     * model; the video request always runs.
     */
    @Override
    public final void a(c.p.a.a.g.i_2 state) {
        CollectionDetailView view = this.view;
        Objects.requireNonNull(view);
        ((c.p.a.a.c_2) state).q(5000);
        view.noMoreData = false;
        view.page = 1;
        CollectionDetailPresenter collectionDetailPresenter = view.presenter;
        String str = view.funcCode;
        BaseModel baseModel = collectionDetailPresenter.model;
        if (baseModel != null) {
            CollectionDetailModel collectionDetailModel = (CollectionDetailModel) baseModel;
            NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.COLLECTION_INFO_URL)
                    .addParam("funcCode", str);
            StringHelper.queryWithMapper(CollectionInfoResponseBean.class, ApiClient.INSTANCE, model, null).n(m.a.u.i.a.a_4).l(new CollectionInfoConsumer(collectionDetailModel), collectionDetailModel.onError, m.a.u.g.b.a.c_4);
        }
        // Page size 10 must match the one setDetailData passes to updateData.
        view.presenter.loadVideos(view.funcCode, view.page, 10);
    }

}
