/*
 * Action that shows the model's current pageIndex through showViewCount. It carries no response
 * data, so the value shown is whatever pageIndex holds when the action runs.
 */
package app.live.vod;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.vu.oblera.vod.VodModel;

public final class ViewCountRunnable implements Action {
    public final VodModel model;

    public ViewCountRunnable(VodModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        VodPresenter presenter = model.presenter;
        int pageIndex = model.pageIndex;
        BaseView view = presenter.view;
        if (view != null) {
            ((ObleRaView) view).showViewCount(pageIndex);
        }
    }
}
