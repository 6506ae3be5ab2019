/*
 * Presenter for the column page. It supplies the TaurusColumnModel and issues the paged gag-list
 * request, whose result reaches the view through ColumnGagsListConsumer and then
 * ColumnGagsListTask.
 */
package app.dalmevik.column;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.dalmevik.column.TaurusColumnModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ColumnPresenter
    extends BasePresenter<ColumnView, TaurusColumnModel>
{
    /**
     * ColumnFragment.initContent calls this when no model is set yet. This presenter is passed to
     * the model, and the tasks later read the view back through model.presenter.
     */
    public TaurusColumnModel createModel() {
        return new TaurusColumnModel(this);
    }

    /**
     * Does nothing if no model is set. For example, loadGags(1, 10, prizeId, "5") sends status
     * "1", pageNum 1 and functionType "5", and gives StringHelper.addParams the page size 10 with
     * prizeId under the keys "pageSize" and "objectId".
     */
    public void loadGags(int pageNum, int pageSize, String objectId, String functionType) {
        BaseModel baseModel = this.model;
        if(baseModel != null) {
            TaurusColumnModel taurusColumnModel = (TaurusColumnModel) baseModel;
            Class<TaurusGagsListResponseBean> beanClass = TaurusGagsListResponseBean.class;
            NetModel.RequestModel requestModel = StringHelper.addParams(pageSize,
                    new NetModel.RequestModel().url(ApiUrls.COLUMN_GAGS_LIST).addParam("status", "1").addParam("pageNum", pageNum),
                    "pageSize", "objectId", objectId).addParam("functionType", functionType);
            // Subscribed on an io thread. Errors go to the model's errorConsumer.
            StringHelper.queryWithMapper(beanClass, ApiClient.INSTANCE, requestModel, null).subscribeOn(Schedulers.io())
                    .subscribe(new ColumnGagsListConsumer(taurusColumnModel), taurusColumnModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
