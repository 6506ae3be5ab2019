/*
 * Loads one page of feedback replies for a FeedbackModel. It builds a request with the page number
 * and size, runs it on the io scheduler, and passes the parsed FeedbackResponse to
 * FeedbackListConsumer.
 */
package app.messagecenter.feedback;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.FeedbackResponse;
import com.jd.jt2.app.vu.messagecenter.feedback.FeedbackModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class FeedbackPresenter extends BasePresenter<FeedbackListView, FeedbackModel> {

    /**
     * Does nothing while the model is null.
     */
    public void loadFeedbacks(int pageNum, int pageSize) {//加载回复
        if (model != null) {
            FeedbackModel feedbackModel = model;
            Objects.requireNonNull(feedbackModel);
            Class<FeedbackResponse> clazz = FeedbackResponse.class;
            String url = ApiUrls.FEEDBACK_LIST;
            NetModel.RequestModel request = new NetModel.RequestModel()
                    .url(url)
                    .addParam("pageNum", pageNum)
                    .addParam("pageSize", pageSize);

            // There is no observeOn, so the consumer runs off the main thread, and
            // FeedbackView.setFeedbackList moves the update to the UI thread. No error callback is
            // supplied, so failures go to RxJava's global error handler.
            StringHelper.queryWithMapper(clazz, ApiClient.INSTANCE, request, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new FeedbackListConsumer(feedbackModel), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        }
    }
}
