/*
 * Delivers one response page to the list screen: run takes the response's data and passes it to
 * the view's showList, but only when the presenter still holds a view.
 */
package app.liveplayback;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.LivePlayBackBean;
import com.jd.jt2.app.bean.LivePlayBackResponseBean;
import com.jd.jt2.app.vu.liveplayback.LivePlayBackModel;

import java.util.List;

public final class ListUpdateTask implements Action {
    public final LivePlayBackModel model;
    public final LivePlayBackResponseBean response;

    public ListUpdateTask(LivePlayBackModel model, LivePlayBackResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public void run() {
        BasePresenter presenter = model.presenter;
        List<LivePlayBackBean> data = response.getData();
        BaseView view = presenter.view;
        // A null view means none is attached, and the page is then dropped.
        if (view != null) {
            ((PlayBackView) view).showList(data);
        }
    }
}
