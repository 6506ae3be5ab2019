/*
 * Callback contract that FeedbackListConsumer uses to deliver a page of feedback items.
 */
package app.messagecenter.feedback;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.FeedbackDataBean;

import java.util.List;

public interface FeedbackListView extends BaseView {
  void setFeedbackList(List<FeedbackDataBean.FeedbackBean> list);
}
