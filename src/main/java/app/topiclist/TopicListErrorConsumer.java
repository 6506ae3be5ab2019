package app.topiclist;

import android.util.Log;

import com.jd.jt2.app.vu.topiclist.TopicListModel;

import m.a.u.f.c_2;

/**
 * Logs a failed topic list request under the model's tag, including the stack trace.
 */
public final class TopicListErrorConsumer implements c_2 {
    private final TopicListModel model;

    public TopicListErrorConsumer(TopicListModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object __) {
        final Throwable th = (Throwable) __;
        Log.e(model.tag, th.getMessage(), th);
    }
}
