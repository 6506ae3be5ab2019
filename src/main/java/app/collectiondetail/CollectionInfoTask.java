/*
 * Delivers the collection info to the screen. It reads the presenter from the model, takes the
 * response bean's data and passes it to the view's showCollectionInfo, which posts it to the
 * view's handler.
 */
package app.collectiondetail;

import app.common.task.Action;

import com.jd.jt2.app.bean.CollectionInfoBean;
import com.jd.jt2.app.bean.CollectionInfoResponseBean;
import com.jd.jt2.app.vu.collectiondetail.CollectionDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

public final class CollectionInfoTask implements Action {

    public final CollectionDetailModel model;
    public final CollectionInfoResponseBean info;

    public CollectionInfoTask(CollectionDetailModel model, CollectionInfoResponseBean info) {
        this.model = model;
        this.info = info;
    }

    @Override
    public final void run() {
        BaseModel baseModel = model;
        CollectionInfoResponseBean responseBean = info;
        CollectionDetailPresenter presenter = (CollectionDetailPresenter) baseModel.presenter;
        CollectionInfoBean data = responseBean.getData();
        VideoListHost videoListHost = presenter.view;
        // The presenter's view may be unset, in which case the info is dropped.
        if (videoListHost != null) {
            videoListHost.showCollectionInfo(data);
        }
    }

}
