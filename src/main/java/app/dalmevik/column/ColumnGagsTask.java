/*
 * Delivers the single related gag from a response to the ColumnView registered on the model's
 * presenter.
 */
package app.dalmevik.column;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.bean.TaurusGagsResponseBean;
import com.jd.jt2.app.vu.dalmevik.column.TaurusColumnModel;
import com.jd.jt2.lib.mvp.BaseModel;

public final class ColumnGagsTask
    implements Action
{
    public final TaurusColumnModel model;
    public final TaurusGagsResponseBean response;

    @Override
    public final void run() {
        TaurusColumnModel taurusColumnModel = model;
        TaurusGagsResponseBean taurusGagsResponseBean = response;
        // A null gag is still passed on, and ColumnFragment hides the related block for it.
        TaurusGagsBean data = taurusGagsResponseBean.getData();
        // If no view is attached, the result is dropped without error.
        BaseView baseView = ((BasePresenter)((BaseModel)taurusColumnModel).presenter).view;
        if (baseView != null) {
            ((ColumnView)baseView).showGags(data);
        }
        return;
    }

    public ColumnGagsTask(TaurusColumnModel model, TaurusGagsResponseBean taurusGagsResponseBean) {
        this.model = model;
        response = taurusGagsResponseBean;
    }
}
