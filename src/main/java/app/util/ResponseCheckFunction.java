/*
 * Maps a result map to the next step: when ApiClient.isMapSuccess accepts it, returns
 * LoginHelper.buildRefreshRequest(false); otherwise returns an Observable that errors with a
 * RuntimeException carrying the map's msg entry, or the text "null" when msg is absent.
 */
package app.util;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

public final class ResponseCheckFunction implements Function<Map<?, ?>, Object> {
    public static final ResponseCheckFunction INSTANCE = new ResponseCheckFunction();

    @Override
    public final Object apply(Map<?, ?> data) {
        String tag = LoginHelper.TAG;
        return ApiClient.isMapSuccess(data) ? LoginHelper.buildRefreshRequest(false) : io.reactivex.rxjava3.core.Observable.error(new RuntimeException(String.valueOf(data.get("msg"))));
    }
}
