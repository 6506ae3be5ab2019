/*
 * View contract through which the topic list presenter delivers each loaded page of topics.
 */
package app.topiclist;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.TopicListBean;

import java.util.List;

public interface TopicListView extends BaseView {

    void setTopicListData(List<TopicListBean> topics);
}
