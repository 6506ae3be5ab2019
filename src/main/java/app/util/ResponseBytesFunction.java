/*
 * Turns an OkHttp Response into its body bytes by chaining ResponseBodyFunction and
 * ResponseBodyBytesFunction through Optional.
 */
package app.util;

import android.graphics.Bitmap;

import java.util.Optional;
import java.util.function.Function;

public final class ResponseBytesFunction implements Function<okhttp3.Response, byte[]> {
    public static final ResponseBytesFunction INSTANCE = new ResponseBytesFunction();

    @Override
    public final byte[] apply(okhttp3.Response response) {
        Bitmap bitmap = ShareUtils.stockShareImage;
        // A null response, a null body or a failed read each ends as null rather than an
        // exception, since Optional.map yields empty when a step returns null.
        return Optional.ofNullable(response).map(ResponseBodyFunction.INSTANCE).map(ResponseBodyBytesFunction.INSTANCE).orElse(null);
    }
}
