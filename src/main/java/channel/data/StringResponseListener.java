/*
 * Forwards a string response body unchanged to a TaskCallback. Failures reach onError with two
 * empty strings, dropping the transport message and exception.
 */
package channel.data;

import app.net.task.TaskCallback;

import jhttp.callback.HttpCallback;

public class StringResponseListener implements HttpCallback<String> {
    public final TaskCallback callback;

    public StringResponseListener(ChannelManager channelManager, TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure(String exception, String msg) {
        if (callback != null) {
            callback.onError("", "");
        }
    }
}
