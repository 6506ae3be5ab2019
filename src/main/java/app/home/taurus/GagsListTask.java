/*
 * Hands the gag list of a response to the TaurusView on the model's presenter through showGags.
 */
package app.home.taurus;

import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;

import app.common.task.Action;
import app.mvp.BaseView;

import java.util.List;

public final class GagsListTask
    implements Action
{
    public final DalmeVikModel model;
    public final TaurusGagsListResponseBean response;

    @Override
    public final void run() {
        DalmeVikModel taurusModel = model;
        TaurusGagsListResponseBean gagsListResponse = response;
        TaurusPresenter taurusPresenter = taurusModel.presenter;
        List<TaurusGagsBean> list = gagsListResponse.getData();
        // If no view is attached, the list is dropped without error. Otherwise the list is passed
        // on unchanged, null included.
        BaseView taurusMvpView = taurusPresenter.view;
        if(taurusMvpView != null)
            ((TaurusView)taurusMvpView).showGags(list);
    }

    public GagsListTask(DalmeVikModel taurusModel, TaurusGagsListResponseBean gagsListResponse) {
        model = taurusModel;
        response = gagsListResponse;
    }
}
