package app.network.http.lib.core.listener;

/**
 * Result of a stock request made through HttpManager.
 */
public interface OnHttpListener<T> {
    void onFail(String code, String message);

    void onSuccess(T data);

    void onComplete();
}
