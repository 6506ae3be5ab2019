package app.util;

import android.graphics.Bitmap;

import java.util.Optional;
import java.util.function.Function;

/**
 * Returns null for a null response or for a body that cannot be read.
 */
public final class ResponseBytesFunction implements Function<s.k0, byte[]> {
    public static final ResponseBytesFunction INSTANCE = new ResponseBytesFunction();

    @Override
    public final byte[] apply(s.k0 response) {
        Bitmap bitmap = ShareHelper.shareBitmap;
        return (byte[]) Optional.ofNullable(response).map(ResponseBodyFunction.INSTANCE).map(ResponseBodyBytesFunction.INSTANCE).orElse(null);
    }
}
