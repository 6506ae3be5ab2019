/*
 * Syncs push tags from tagParams["tag"] against PushTagManager.pendingTags. An empty list flushes
 * the pending tags. A list that differs from the pending tags replaces them: flush, register the
 * new list with the push agent, record it. The callback is called with "" on every path, including
 * when nothing changed.
 */
package app.util;

import com.umeng.message.PushAgent;

import java.util.List;
import java.util.Map;

import app.common.task.Action;
import app.push.TagAckCallback;
import app.stock.optional.ResultCallback;
import com.jd.jt2.AppApplication;

public final class PushTagsRunnable implements Action {
    public final Map tagParams;
    public final ResultCallback callback;

    public PushTagsRunnable(Map tagParams, ResultCallback callback) {
        this.tagParams = tagParams;
        this.callback = callback;
    }

    @Override
    public final void run() {
        List<String> tags = (List<String>) tagParams.get("tag");
        List<String> pendingTags = PushTagManager.pendingTags;
        // Lists are compared by their toString text, so the same tags in a different order count
        // as different: [a, b] against [b, a] leads to re-registration.
        if (CommonUtils.isEmptyList(tags)) {
            PushTagManager.flushPendingTags();
        } else if (!PushTagManager.pendingTags.toString()
                .equals(tags.toString())) {
            PushTagManager.flushPendingTags();
            String[] tagArray = tags.toArray(new String[0]);
            PushAgent.getInstance(AppApplication.appContext).getTagManager().addTags(TagAckCallback.INSTANCE,
                    tagArray);
            // The tags are recorded as pending right after the addTags request is made, without
            // waiting for TagAckCallback.
            PushTagManager.pendingTags.addAll(tags);
        }
        callback.onValueChanged(0, 0, "");
    }
}
