/*
 * Action that TopicListSuccessConsumer passes to ApiClient.checkBeanResult. When run, it reads the
 * response's topic list and hands it to the view held by the model's presenter.
 */
package app.topiclist;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.TopicListBean;
import com.jd.jt2.app.bean.TopicListResponseBean;
import com.jd.jt2.app.vu.topiclist.TopicListModel;

import java.util.List;

final class TopicListDataTask implements Action {
    private final TopicListModel model;
    private final TopicListResponseBean response;

    TopicListDataTask(TopicListModel model, TopicListResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        TopicListPresenter presenter = model.presenter;
        List<TopicListBean> data = response.getData();
        BaseView view = presenter.view;
        // If the presenter has no view, the loaded page is dropped and no refresh is finished.
        if (view != null) {
            ((TopicListView) view).setTopicListData(data);
        }
    }
}
