/*
 * Action that delivers the data object of a report-type response to the screen: it reaches the
 * view through the model's presenter and calls showPopMenu, doing nothing if no view is attached.
 * Despite its name, it carries menu data, not videos.
 */
package app.home.intelligent;

import app.common.task.Action;
import app.mvp.BaseView;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.bean.JSONResponseBean;
import com.jd.jt2.app.vu.homevideo.intelligentvideo.IntelligentModel;

final class JsonVideoUpdateTask implements Action {

    private final IntelligentModel model;
    private final JSONResponseBean response;

    JsonVideoUpdateTask(IntelligentModel model, JSONResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        IntelligentPresenter presenter = this.model.presenter;
        JSONObject data = this.response.getData();
        BaseView view = presenter.view;
        if (view != null) {
            ((IntelligentView) view).showPopMenu(data);
        }
    }
}
