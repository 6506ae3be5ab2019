/*
 * Returns the body of an OkHttp Response; ResponseBytesFunction uses it as the first mapping step.
 */
package app.util;

import java.util.function.Function;

public final class ResponseBodyFunction implements Function<okhttp3.Response, okhttp3.ResponseBody> {
    public static final ResponseBodyFunction INSTANCE = new ResponseBodyFunction();

    @Override
    public final okhttp3.ResponseBody apply(okhttp3.Response resp) {
        return resp.body();
    }
}
