/*
 * Delivers one live video data response to the screen: run reaches the view through
 * model.presenter and calls showVideoData, which the fragment applies to its five-item live list.
 */
package app.home.institutional;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.bean.VideoDataResponseBean;
import com.jd.jt2.app.vu.homevideo.institutional.InstitutionalModel;

import java.util.List;

/**
 * VideoData数据事件
 */
public final class VideoDataTask implements Action {

    public final InstitutionalModel model;
    public final VideoDataResponseBean response;

    public VideoDataTask(InstitutionalModel model, VideoDataResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        BasePresenter presenter = model.presenter;
        List<VideoDataBean> data = response.getData();
        BaseView view = presenter.view;
        // Without an attached view the list is discarded and nothing is posted to the fragment.
        if (view != null) {
            ((InstitutionalView) view).showVideoData(data);
        }
    }
}
