/*
 * Callback that receives one boolean result, true for success, false otherwise.
 */
package app.callback;

/**
 * 根据boolean值，判断回调处理
 *
 */
public interface BooleanCallback {
    void onResult(boolean success);
}
