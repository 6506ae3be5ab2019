/*
 * Presenter that fetches one page of download items and routes the reply to a
 * DownLoadZoneResponseConsumer or to the model's errorHandler.
 */
package c.a.a.a.h.taurusdownload;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.util.NetworkClient;
import app.net.StringHelper;

import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.taurus.download.DownLoadZoneModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DownLoadZonePresenter extends BasePresenter<DownLoadZoneListView, DownLoadZoneModel> {

    /**
     * With no model, nothing is sent, which is why the view creates one before its first call. The
     * request carries functionType, pageNum and pageSize as parameters, and
     * subscribeOn(Schedulers.io()) moves the subscription off the calling thread.
     */
    public void loadDownLoadZones(int pageNum, int pageSize, String type) {
        DownLoadZoneModel downLoadZoneModel = this.model;
        if (downLoadZoneModel != null) {
            StringHelper.queryWithMapper(TaurusGagsListResponseBean.class, NetworkClient.INSTANCE, new NetModel.RequestModel().url(ApiUrls.TAURUS_GAGS_LIST).addParam("functionType", type).addParam("pageNum", pageNum).addParam("pageSize", pageSize), null).subscribeOn(Schedulers.io()).subscribe(new DownLoadZoneResponseConsumer(downLoadZoneModel), downLoadZoneModel.errorHandler, Functions.EMPTY_ACTION);
        }
    }
}
