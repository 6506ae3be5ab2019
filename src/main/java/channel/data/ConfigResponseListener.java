/*
 * Passes a raw string response straight to a TaskCallback. Any failure reaches onError with two
 * empty strings, so the transport message and exception are not forwarded.
 */
package channel.data;

import app.net.task.TaskCallback;

import jhttp.callback.HttpCallback;

public class ConfigResponseListener implements HttpCallback<String> {
    public final TaskCallback callback;

    public ConfigResponseListener(ChannelManager channelManager, TaskCallback callback) {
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
