/*
 * Starts the topic list request. It builds a request for the topic list URL with pageNum and
 * pageSize parameters, maps the reply to TopicListResponseBean, and subscribes on the IO
 * scheduler. Success goes to TopicListSuccessConsumer and errors go to the model's errorHandler.
 */
package app.topiclist;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.TopicListResponseBean;
import com.jd.jt2.app.vu.topiclist.TopicListModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TopicListPresenter extends BasePresenter<TopicListView, TopicListModel> {

    public void loadTopicList(int pageNum, int pageSize) {
        BaseModel baseModel = this.model;
        // Without a model nothing is requested and no callback fires, so the refresh indicator
        // ends only through its 5000 ms fallback.
        if (baseModel != null) {
            TopicListModel topicListModel = (TopicListModel) baseModel;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.TOPIC_LIST).addParam("pageNum", pageNum)
                    .addParam("pageSize", pageSize);
            // No observeOn is applied, so the consumers may run on an IO thread; TopicListLayout
            // moves to the main thread itself through its handler.
            StringHelper.queryWithMapper(TopicListResponseBean.class, ApiClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new TopicListSuccessConsumer(topicListModel), topicListModel.errorHandler, Functions.EMPTY_ACTION);
        }
    }
}
