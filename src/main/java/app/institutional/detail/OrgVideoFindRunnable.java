/*
 * Sends a video search result to the screen. It reaches the presenter through the model, reads the
 * response's video list and total, and calls showVideoList on the presenter's view. If no view is
 * attached, the result is dropped and not kept for later.
 */
package app.institutional.detail;

import com.jd.jt2.app.bean.OrgVideoFindResponseBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.vu.institutionaldetail.InstitutionalDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.common.task.Action;

/**
 * Shows the found videos and their total on the view, if it is still attached.
 */
public final class OrgVideoFindRunnable implements Action {
    public final InstitutionalDetailModel model;
    public final OrgVideoFindResponseBean response;

    public OrgVideoFindRunnable(InstitutionalDetailModel model, OrgVideoFindResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        BaseModel baseModel = model;
        OrgVideoFindResponseBean response = this.response;
        // The model's presenter must be an InstitutionalDetailPresenter, or this cast throws
        // before the view is checked.
        BasePresenter presenter = (InstitutionalDetailPresenter) baseModel.presenter;
        List<VideoFindBean> data = response.getData();
        long total = response.getTotal();
        BaseView view = presenter.view;
        // A null view means the presenter has no attached screen, so the data read above is
        // discarded.
        if (view != null) {
            ((InstitutionalDetailContract) view).showVideoList(data, total);
        }
    }
}
