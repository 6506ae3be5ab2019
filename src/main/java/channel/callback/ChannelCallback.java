/*
 * Callback that reports only whether an operation succeeded or failed.
 */
package channel.callback;

public interface ChannelCallback {
    void onSuccess();
    void onFailure();
}
