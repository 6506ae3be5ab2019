/*
 * Action that takes the video list out of a response and delivers it to the screen through
 * showVideos, reaching the view via the model's presenter; nothing happens when no view is
 * attached. A null list is passed on as is, and message 902 treats it as an empty page.
 */
package app.home.intelligent;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.OrgVideoFindResponseBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.vu.homevideo.intelligentvideo.IntelligentModel;

import java.util.List;

final class OrgVideoUpdateTask implements Action {
    private final IntelligentModel model;
    private final OrgVideoFindResponseBean response;

    OrgVideoUpdateTask(IntelligentModel model, OrgVideoFindResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        IntelligentPresenter presenter = this.model.presenter;
        List<VideoFindBean> data = this.response.getData();
        BaseView view = presenter.view;
        if (view != null) {
            ((IntelligentView) view).showVideos(data);
        }
    }
}
