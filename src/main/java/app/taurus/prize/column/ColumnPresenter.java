/*
 * Presenter that requests one page of the gags list for an object id. The response goes through
 * ColumnResponseConsumer to the ColumnDataView, and failures go to the model's errorHandler.
 */
package app.taurus.prize.column;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.taurus.tauruslist.column.TaurusListColumnModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ColumnPresenter extends BasePresenter<ColumnDataView, TaurusListColumnModel> {
    /**
     * Does nothing when no model is attached. pageNum and pageSize are sent as given; for example,
     * loadGags(2, 10, "3", id) asks for the second page of 10 entries.
     */
    public void loadGags(int pageNum, int pageSize, String functionType, String objectId) {
        if (this.model != null) {
            TaurusListColumnModel taurusListColumnModel = this.model;
            Class<TaurusGagsListResponseBean> cls = TaurusGagsListResponseBean.class;
            NetModel.RequestModel p = new NetModel.RequestModel().url(ApiUrls.TAURUS_GAGS_LIST).addParam("objectId", objectId)
                    .addParam("functionType", functionType).addParam("pageNum", pageNum).addParam("pageSize", pageSize);
            // The request is subscribed on the io scheduler, so both consumers may run off the
            // main thread.
            StringHelper.queryWithMapper(cls, NetworkClient.INSTANCE, p, null).subscribeOn(Schedulers.io()).subscribe(new ColumnResponseConsumer(taurusListColumnModel), taurusListColumnModel.errorHandler, Functions.EMPTY_ACTION);
        }
    }
}
