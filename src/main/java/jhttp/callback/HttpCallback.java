/*
 * Callback contract for one HTTP call: failure with code and message, completion, and typed
 * success.
 */
package jhttp.callback;

public interface HttpCallback<T> {

    void onFailure(String errCode, String errMsg);

    void onComplete();

    void onSuccess(T data);

}
