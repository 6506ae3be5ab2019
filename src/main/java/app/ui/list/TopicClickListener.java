/*
 * Click handler for a topic card. It opens the topic detail page in NoActionBarWebContainer, using
 * the adapter's context and the bean's info id.
 */
package app.ui.list;

import android.view.View;

import app.config.ApiUrls;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.NewsTopicBean;

// 专题跳转
public final class TopicClickListener implements View.OnClickListener {
    public final NewsTopicAdapter owner;
    public final NewsTopicBean bean;

    public TopicClickListener(NewsTopicAdapter adapter, NewsTopicBean b) {
        this.owner = adapter;
        this.bean = b;
    }

    @Override
    public final void onClick(View v) {
        NewsTopicAdapter adapter = owner;
        NewsTopicBean b = bean;
        // The id is added as the only query parameter. For example, infoId 42 gives topicDetailUrl
        // + "?infoId=42".
        NoActionBarWebContainer.openUrl(adapter.context, ApiUrls.topicDetailUrl + "?infoId=" + b.infoId);
    }
}
