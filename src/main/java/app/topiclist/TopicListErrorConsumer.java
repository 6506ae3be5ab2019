/*
 * Error callback for the topic list request that logs the throwable, with its stack trace, under
 * the model's tag.
 */
package app.topiclist;

import android.util.Log;

import com.jd.jt2.app.vu.topiclist.TopicListModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class TopicListErrorConsumer implements Consumer {
    private final TopicListModel model;

    public TopicListErrorConsumer(TopicListModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object error) {
        final Throwable throwable = (Throwable) error;
        Log.e(model.tag, throwable.getMessage(), throwable);
    }
}
