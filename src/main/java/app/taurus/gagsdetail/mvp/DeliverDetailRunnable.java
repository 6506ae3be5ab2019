/*
 * Delivers a parsed detail response to the screen. It reads the presenter back from the model and
 * takes the response's data. It then hands that data to the view's showDetail, which moves the UI
 * update onto the layout's handler.
 */
package app.taurus.gagsdetail.mvp;

import app.mvp.BaseView;
import app.common.task.Action;

import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.bean.TaurusGagsResponseBean;
import com.jd.jt2.app.vu.taurus.gagsdetail.TaurusGagsDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

public final class DeliverDetailRunnable implements Action {
    public final TaurusGagsDetailModel model;
    public final TaurusGagsResponseBean response;

    @Override // app.common.task.Action
    public final void run() {
        TaurusGagsDetailModel taurusGagsDetailModel = this.model;
        TaurusGagsResponseBean taurusGagsResponseBean = this.response;
        // The cast relies on the model holding a GagsDetailPresenter, which is how
        // GagsDetailLayout's constructor wires them.
        GagsDetailPresenter presenter = (GagsDetailPresenter) ((BaseModel) taurusGagsDetailModel).presenter;
        TaurusGagsBean data = taurusGagsResponseBean.getData();
        BaseView view = presenter.view;
        // If no view is attached, the data is dropped.
        if (view != null) {
            ((GagsDetailView) view).showDetail(data);
        }
    }

    public DeliverDetailRunnable(TaurusGagsDetailModel taurusGagsDetailModel, TaurusGagsResponseBean taurusGagsResponseBean) {
        this.model = taurusGagsDetailModel;
        this.response = taurusGagsResponseBean;
    }
}
