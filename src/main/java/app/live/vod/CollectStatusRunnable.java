/*
 * Action that reads isCollect from a response map and shows it on the presenter's view, if one is
 * attached.
 */
package app.live.vod;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.vu.oblera.vod.VodModel;

import java.util.Map;

public final class CollectStatusRunnable implements Action {
    public final VodModel model;
    public final Map params;

    public CollectStatusRunnable(VodModel model, Map params) {
        this.model = model;
        this.params = params;
    }

    @Override
    public final void run() {
        VodPresenter presenter = model.presenter;
        // String.valueOf turns a missing key into "null" and an Integer 1 into "1".
        String collectStatus = String.valueOf(params.get("isCollect"));
        BaseView view = presenter.view;
        if (view != null) {
            ((ObleRaView) view).showCollectStatus(collectStatus);
        }
    }
}
