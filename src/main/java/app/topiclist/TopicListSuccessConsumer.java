/*
 * Success callback for the topic list request. It casts the result to TopicListResponseBean and
 * lets ApiClient.checkBeanResult choose between running TopicListDataTask and the error logger.
 */
package app.topiclist;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.TopicListResponseBean;
import com.jd.jt2.app.vu.topiclist.TopicListModel;

import io.reactivex.rxjava3.functions.Consumer;

final class TopicListSuccessConsumer implements Consumer {
    private final TopicListModel model;

    TopicListSuccessConsumer(TopicListModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object result) {
        TopicListResponseBean response = (TopicListResponseBean) result;
        ApiClient.checkBeanResult(response, new TopicListDataTask(model, response), ReturnErrorLogger2.INSTANCE);
    }
}
