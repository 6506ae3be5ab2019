/*
 * Holds a model and an info function response, and when run passes the response's list to
 * showInfoFunctions on the view of the model's presenter.
 */
package app.home.video.recommend;

import app.common.task.Action;

import com.jd.jt2.app.bean.InfoFunctionBean;
import com.jd.jt2.app.bean.InfoFunctionResponseBean;
import com.jd.jt2.app.vu.homevideo.recommend.VideoRecommendModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

public final class InfoFunctionResultTask implements Action {

    public final VideoRecommendModel model;
    public final InfoFunctionResponseBean response;

    public InfoFunctionResultTask(VideoRecommendModel model, InfoFunctionResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        final BaseModel model = this.model;
        final InfoFunctionResponseBean beanResponse = this.response;
        // The cast requires the model's presenter to be a VideoRecommendPresenter; otherwise run
        // throws ClassCastException.
        final VideoRecommendPresenter presenter = ((VideoRecommendPresenter) model.presenter);
        List<InfoFunctionBean> pageDataBean = beanResponse.getData();
        // Without a view, the list is dropped and nothing is shown.
        if (presenter.view != null) {
            presenter.view.showInfoFunctions(pageDataBean);
        }
    }
}
