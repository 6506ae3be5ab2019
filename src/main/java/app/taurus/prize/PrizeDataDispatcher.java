/*
 * Action run once a prize-list response has gone through NetworkClient.checkBeanResult. It takes
 * the response's data list and hands it to the presenter's view, cast to PrizeDataView.
 */
package app.taurus.prize;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.TaurusPrizeBean;
import com.jd.jt2.app.bean.TaurusPrizeResponseBean;
import com.jd.jt2.app.vu.taurus.tauruslist.TaurusListModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

public final class PrizeDataDispatcher implements Action {
    public final TaurusListModel model;
    public final TaurusPrizeResponseBean response;

    public PrizeDataDispatcher(TaurusListModel taurusListModel, TaurusPrizeResponseBean taurusPrizeResponseBean) {
        this.model = taurusListModel;
        this.response = taurusPrizeResponseBean;
    }

    @Override
    public final void run() {
        BaseModel baseModel = this.model;
        TaurusPrizeResponseBean taurusPrizeResponseBean = this.response;
        // The cast requires the model's presenter to be a PrizeListPresenter, which is how
        // PrizeListView builds it.
        BasePresenter basePresenter = (PrizeListPresenter) baseModel.presenter;
        List<TaurusPrizeBean> data = taurusPrizeResponseBean.getData();
        BaseView baseView = basePresenter.view;
        // With no view attached, the prize list is dropped without error.
        if (baseView != null) {
            ((PrizeDataView) baseView).showPrizes(data);
        }
    }
}
