package app.live.vod;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.ObleRaBean;
import com.jd.jt2.app.bean.ObleRaResponseBean;
import com.jd.jt2.app.vu.oblera.vod.VodModel;

/**
 * 课程详情
 */
public final class ObleRaRunnable implements Action {
    /**
     * Passes the response's training info to the view.
     */
    public final VodModel model;
    public final ObleRaResponseBean response;

    public ObleRaRunnable(VodModel model, ObleRaResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        VodPresenter presenter = model.presenter;
        ObleRaBean trainingInfo = response.getTrainingInfo();
        BaseView view = presenter.view;
        // With no attached view the result is dropped silently. The cast assumes the view
        // implements ObleRaView.
        if (view != null) {
            ((ObleRaView) view).showTrainingInfo(trainingInfo);
        }
    }
}
