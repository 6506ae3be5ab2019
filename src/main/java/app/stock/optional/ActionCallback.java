/*
 * Callback pair signalling that an operation starts and then ends.
 */
package app.stock.optional;

/**
 * 操作事件回调
 */
public interface ActionCallback {
    void onBegin();

    void onEnd();
}
