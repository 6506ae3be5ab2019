/*
 * Delivers a video-find response's data list to showVideoFinds on the view reached through
 * model.presenter. The fragment's handler then decides by pageNum whether the list refreshes or
 * extends the video grid.
 */
package app.home.institutional;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.OrgVideoFindResponseBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.vu.homevideo.institutional.InstitutionalModel;

import java.util.List;

/**
 * 机构案例
 */
public final class OrgVideoFindTask implements Action {

    public final InstitutionalModel model;
    public final OrgVideoFindResponseBean response;

    public OrgVideoFindTask(InstitutionalModel model, OrgVideoFindResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        BasePresenter presenter = model.presenter;
        List<VideoFindBean> data = response.getData();
        BaseView view = presenter.view;
        // Without an attached view the list is discarded and nothing is posted to the fragment.
        if (view != null) {
            ((InstitutionalView) view).showVideoFinds(data);
        }
    }
}
