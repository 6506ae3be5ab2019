/*
 * Returns the body text of a 2xx OkHttp response and null for any other status or for any read
 * error, which is logged. The response passed to the constructor is only used for the URL in the
 * log text.
 */
package app.util;

import android.util.Log;

import java.util.Objects;
import java.util.function.Function;

public final class ResponseBodyParser implements Function<okhttp3.Response, String> {

    public final okhttp3.Response response;


    public ResponseBodyParser(okhttp3.Response response) {
        this.response = response;
    }

    @Override
    public final String apply(okhttp3.Response res) {
        if (res.isSuccessful()) {
            // try-with-resources closes the body after string() has read it, and a response body
            // can be read only once; a null body makes requireNonNull throw with its message,
            // which the catch turns into null.
            try (okhttp3.ResponseBody responseBody = res.body()) {
                String respTxt = Objects.requireNonNull(responseBody, "获取response body失败").string();
                String logText = "=======>" + response.request().url() + " response data: " + respTxt;
                return respTxt;
            } catch (Exception exp) {
                Log.e(NetworkClient.TAG, exp.getMessage(), exp);
            }
        } else {
            Log.w(NetworkClient.TAG, "请求不成功，返回码：" + res.code());
        }
        return null;
    }
}
