/*
 * Receives a JSON request's outcome: the parsed body, or failure codes with a cause.
 */
package app.net.request;

import org.json.JSONObject;

public interface ResponseCallback {
    void onFailure(int retCode, Throwable responseThrowable, int errorCode);

    void onSuccess(int code, JSONObject json);
}
