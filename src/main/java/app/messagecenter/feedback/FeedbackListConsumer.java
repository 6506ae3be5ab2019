/*
 * Receives the parsed feedback-list response and forwards its list to the feedback view. It finds
 * the presenter through the model, reads the list out of the response's data bean, and skips the
 * update when no view is attached. It runs on whichever thread emitted the response, because the
 * feedback request has no observeOn.
 */
package app.messagecenter.feedback;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.FeedbackDataBean;
import com.jd.jt2.app.bean.FeedbackResponse;
import com.jd.jt2.app.vu.messagecenter.feedback.FeedbackModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class FeedbackListConsumer implements Consumer {
    public final FeedbackModel model;

    public FeedbackListConsumer(FeedbackModel feedbackModel) {
        super();
        this.model = feedbackModel;
    }

    @Override
    public final void accept(Object obj) {
        BaseModel baseModel = model;
        FeedbackResponse feedbackResponse=(FeedbackResponse) obj;
        // The model's presenter is expected to be a FeedbackPresenter whose view implements
        // FeedbackListView.
        BasePresenter presenter = (FeedbackPresenter) baseModel.presenter;
        List<FeedbackDataBean.FeedbackBean> list = feedbackResponse.getDataBean().getList();
        BaseView view = presenter.view;
        if (view != null) {
            ((FeedbackListView) view).setFeedbackList(list);
        }
    }
}
