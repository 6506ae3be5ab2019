/*
 * Hands the word-parameter list of a response to the TaurusView on the model's presenter through
 * showWordParams.
 */
package app.home.taurus;

import com.jd.jt2.app.bean.TaurusWordParamBean;
import com.jd.jt2.app.bean.TaurusWordParamResponseBean;
import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;

import app.common.task.Action;
import app.mvp.BaseView;

import java.util.List;

public final class WordParamTask
    implements Action
{
    public final DalmeVikModel model;
    public final TaurusWordParamResponseBean response;

    @Override
    public final void run() {
        DalmeVikModel taurusModel = model;
        TaurusWordParamResponseBean wordParamResponse = response;
        TaurusPresenter taurusPresenter = taurusModel.presenter;
        List<TaurusWordParamBean> list = wordParamResponse.getData();
        // The view is looked up when the task runs. If the presenter has none, the list is dropped
        // without error, and a null list is passed on as is.
        BaseView taurusMvpView = taurusPresenter.view;
        if(taurusMvpView != null)
            ((TaurusView)taurusMvpView).showWordParams(list);
    }

    public WordParamTask(DalmeVikModel taurusModel, TaurusWordParamResponseBean wordParamResponse) {
        model = taurusModel;
        response = wordParamResponse;
    }
}
