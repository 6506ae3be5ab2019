/*
 * Action that shows a topic-list response's list and total on the presenter's view through
 * showTopicList.
 */
package app.live.vod;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.VodTopicBean;
import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.oblera.vod.VodModel;

import java.util.List;

/**
 * 主题列表
 */
public final class TopicListRunnable implements Action {
    public final VodModel model;
    public final VodTopicResponseBean topicResponse;

    public TopicListRunnable(VodModel model, VodTopicResponseBean topicResponse) {
        this.model = model;
        this.topicResponse = topicResponse;
    }

    @Override
    public final void run() {
        VodPresenter presenter = model.presenter;
        List<VodTopicBean> topicList = topicResponse.getList();
        // The total is the response's own figure, passed beside the list, and is not derived from
        // the list's size. The view is read at run time, and the update is dropped if no view is
        // attached.
        long total = topicResponse.getTotal();
        BaseView view = presenter.view;
        if (view != null) {
            ((ObleRaView) view).showTopicList(topicList, total);
        }
    }
}
