/*
 * Action run once a gags-list response has gone through NetworkClient.checkBeanResult. It takes
 * the response's data list and hands it to the presenter's view through ColumnDataView.showGags.
 */
package app.taurus.prize.column;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.taurus.tauruslist.column.TaurusListColumnModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

public final class ColumnDataDispatcher implements Action {
    public final TaurusListColumnModel model;
    public final TaurusGagsListResponseBean response;

    public ColumnDataDispatcher(TaurusListColumnModel taurusListColumnModel, TaurusGagsListResponseBean taurusGagsListResponseBean) {
        this.model = taurusListColumnModel;
        this.response = taurusGagsListResponseBean;
    }

    @Override
    public final void run() {
        BaseModel baseModel = this.model;
        TaurusGagsListResponseBean taurusGagsListResponseBean = this.response;
        // The cast requires the model to belong to a ColumnPresenter, which is how
        // GagsColumnFragment.initContent sets it up.
        BasePresenter basePresenter = (ColumnPresenter) baseModel.presenter;
        List<TaurusGagsBean> data = taurusGagsListResponseBean.getData();
        BaseView baseView = basePresenter.view;
        // With no view attached, the page is dropped without error.
        if (baseView != null) {
            ((ColumnDataView) baseView).showGags(data);
        }
    }
}
