/*
 * Opens a topic page in the web container, with the topic's func code and parent func code
 * appended as query parameters to ApiUrls.topicUrl.
 */
package app.ui.adapter;

import android.view.View;

import app.config.ApiUrls;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.TopicListBean;

public final class TopicClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        TopicListAdapter adapter = this.adapter;
        TopicListBean topic = this.topic;
        // E.g. codes A and B give topicUrl?funcCode=A&parentFuncCode=B; string concatenation turns
        // a null code into the text null.
        NoActionBarWebContainer.openUrl(adapter.context,
                ApiUrls.topicUrl +
                        "?funcCode=" + topic.getFuncCode() +
                        "&parentFuncCode=" + topic.getParentFuncCode());
    }

    public TopicClickListener(TopicListAdapter adapter1, TopicListBean topic1) {
        this.adapter = adapter1;
        this.topic = topic1;
    }

    public final TopicListAdapter adapter;

    public final TopicListBean topic;
}
