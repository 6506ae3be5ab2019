/*
 * Delivers a fetched live video list to the screen: run reaches the presenter through the model,
 * takes the response's data and hands it to the presenter's current view.
 */
package app.org.livelist;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.bean.VideoDataResponseBean;
import com.jd.jt2.app.vu.homevideo.org.orglivelist.OrgLiveListModel;

import java.util.List;

public final class LiveListDataTask implements Action {
    public final OrgLiveListModel model;
    public final VideoDataResponseBean response;

    public LiveListDataTask(OrgLiveListModel model, VideoDataResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        BasePresenter presenter = this.model.presenter;
        List<VideoDataBean> data = this.response.getData();
        BaseView view = presenter.view;
        // When the presenter has no view, the list is dropped and nothing is shown.
        if (view != null) {
            ((LiveListView) view).setLiveListData(data);
        }
    }
}
