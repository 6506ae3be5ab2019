/*
 * RxJava consumer that treats the emitted item as a BaseResponseBean and shows it through
 * showResponseError on the view of the model's VideoRecommendPresenter.
 */
package app.home.video.recommend;

import app.mvp.BasePresenter;

import com.jd.jt2.app.bean.BaseResponseBean;
import com.jd.jt2.app.vu.homevideo.recommend.VideoRecommendModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * description：passes the response to the view
 */

public final class BaseResponseHandler implements Consumer {

    public final VideoRecommendModel model;

    public BaseResponseHandler(VideoRecommendModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        BaseModel model = this.model;
        BaseResponseBean response = (BaseResponseBean) o;
        BasePresenter presenter = ((VideoRecommendPresenter) model.presenter);
        // A null view drops the response; a view that is not a VideoRecommendView makes the cast
        // below throw.
        if (presenter.view != null) {
            ((VideoRecommendView) presenter.view).showResponseError(response);
        }
    }
}
