/*
 * Delivers one page of gags from a list response to the ColumnView registered on the model's
 * presenter.
 */
package app.dalmevik.column;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.dalmevik.column.TaurusColumnModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

public final class ColumnGagsListTask
    implements Action
{
    public final TaurusColumnModel model;
    public final TaurusGagsListResponseBean response;

    @Override
    public final void run() {
        TaurusColumnModel taurusColumnModel = model;
        TaurusGagsListResponseBean taurusGagsListResponseBean = response;
        // The list is passed on as returned by getData, even when it is empty. ColumnFragment
        // decides what an empty page means.
        List<TaurusGagsBean> data = taurusGagsListResponseBean.getData();
        // The view is reached through model, then presenter, then view. If the presenter has no
        // view, the page is dropped without error.
        BaseView baseView = ((BasePresenter)((BaseModel)taurusColumnModel).presenter).view;
        if (baseView != null) {
            ((ColumnView)baseView).showGagsList(data);
        }
        return;
    }

    public ColumnGagsListTask(TaurusColumnModel model, TaurusGagsListResponseBean taurusGagsListResponseBean) {
        this.model = model;
        this.response = taurusGagsListResponseBean;
    }
}
