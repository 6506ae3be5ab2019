/*
 * Sends the live video list to the screen. It reaches the presenter through the model, reads the
 * VideoDataBean list from the response and calls showLiveList on the presenter's view. If the view
 * is detached, nothing is shown.
 */
package app.institutional.detail;

import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.bean.VideoDataResponseBean;
import com.jd.jt2.app.vu.institutionaldetail.InstitutionalDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.common.task.Action;

/**
 * Shows the live videos on the view, if it is still attached.
 */
public final class VideoDataRunnable implements Action {
    public final InstitutionalDetailModel model;
    public final VideoDataResponseBean response;

    public VideoDataRunnable(InstitutionalDetailModel model, VideoDataResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        BaseModel baseModel = model;
        VideoDataResponseBean response = this.response;
        // The presenter must be an InstitutionalDetailPresenter, or this cast throws before the
        // view check.
        BasePresenter presenter = (InstitutionalDetailPresenter) baseModel.presenter;
        List<VideoDataBean> data = response.getData();
        BaseView view = presenter.view;
        // With no view attached, the list read above is simply discarded.
        if (view != null) {
            ((InstitutionalDetailContract) view).showLiveList(data);
        }
    }
}
