/*
 * RxJava error handler that turns a failure into a ResultCallback value. An error whose message is
 * exactly "video_group_live_fail" passes that string on, and any other error, including one with a
 * null message, passes an empty string. Both numeric arguments are zero.
 */
package app.util;

import app.stock.optional.ResultCallback;
import io.reactivex.rxjava3.functions.Consumer;

public final class LiveGroupErrorConsumer implements Consumer {

    public final ResultCallback callback;

    public LiveGroupErrorConsumer(final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(final Object obj) {
        final ResultCallback resultCallback = callback;
        final Throwable throwable = (Throwable) obj;
        if ("video_group_live_fail".equals(throwable.getMessage())) {
            resultCallback.onValueChanged(0, 0, "video_group_live_fail");
        } else {
            resultCallback.onValueChanged(0, 0, "");
        }
    }

}
