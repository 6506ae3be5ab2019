/*
 * Action that reads the total from a topic response and shows it through showTopicTotal.
 */
package app.live.vod;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.oblera.vod.VodModel;

public final class TotalRunnable implements Action {
    public final VodModel model;
    public final VodTopicResponseBean response;

    public TotalRunnable(VodModel model, VodTopicResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        VodPresenter presenter = model.presenter;
        // Only getTotal is read, and the response's list is left untouched. The update is dropped
        // if no view is attached when the action runs.
        long total = response.getTotal();
        BaseView view = presenter.view;
        if (view != null) {
            ((ObleRaView) view).showTopicTotal(total);
        }
    }
}
