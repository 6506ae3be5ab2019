/*
 * Callback pair for a task result: a typed success value, or a failure code and message.
 */
package app.net.task;

public interface TaskCallback<T> {
    void onSuccess(T result);
    void onError(String failCode, String error);
}
