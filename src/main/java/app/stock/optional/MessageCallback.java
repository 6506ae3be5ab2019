/*
 * Callback that hands one string message to its receiver.
 */
package app.stock.optional;

/**
 * 消息回调
 */
public interface MessageCallback {
    void onMessage(String msg);
}
