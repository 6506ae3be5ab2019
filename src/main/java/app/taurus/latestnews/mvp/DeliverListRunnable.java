/*
 * Delivers one page of list results to the screen. It reads the presenter back from the model and
 * takes the response's data list. It then passes the list to the view's showList, which moves the
 * UI update onto the layout's handler.
 */
package app.taurus.latestnews.mvp;

import app.mvp.BaseView;
import app.common.task.Action;

import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.taurus.latestnews.LatestNewsModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

public final class DeliverListRunnable implements Action {
    public final LatestNewsModel model;
    public final TaurusGagsListResponseBean response;

    @Override // app.common.task.Action
    public final void run() {
        LatestNewsModel latestNewsModel = this.model;
        TaurusGagsListResponseBean taurusGagsListResponseBean = this.response;
        // The cast relies on the model holding a LatestNewsPresenter, which is how
        // LatestNewsLayout's constructor wires them.
        LatestNewsPresenter presenter = (LatestNewsPresenter) ((BaseModel) latestNewsModel).presenter;
        List<TaurusGagsBean> data = taurusGagsListResponseBean.getData();
        BaseView view = presenter.view;
        // If no view is attached, the page is dropped.
        if (view != null) {
            ((LatestNewsView) view).showList(data);
        }
    }

    public DeliverListRunnable(LatestNewsModel latestNewsModel, TaurusGagsListResponseBean taurusGagsListResponseBean) {
        this.model = latestNewsModel;
        this.response = taurusGagsListResponseBean;
    }
}
