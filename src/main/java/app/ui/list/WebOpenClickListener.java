/*
 * Click handler that opens the fixed topic-list URL in NoActionBarWebContainer through
 * openUrlWithToken. It uses the adapter's context and adds no per-item parameters.
 */
package app.ui.list;

import android.view.View;

import app.config.ApiUrls;

import com.jd.jt2.app.activities.NoActionBarWebContainer;

// WEB Activity 跳转
public final class WebOpenClickListener implements View.OnClickListener {
    public final NewsTopicAdapter owner;

    public WebOpenClickListener(NewsTopicAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final void onClick(View v) {
        NewsTopicAdapter adapter = owner;
        // Every instance opens the same URL, whichever row it is attached to.
        NoActionBarWebContainer.openUrlWithToken(adapter.context, ApiUrls.topicListUrl);
    }
}
