/*
 * Reads an OkHttp response body fully into a byte array; on an IOException it logs the error under
 * the wxShare tag and returns null instead of throwing.
 */
package app.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;
import java.util.function.Function;

public final class ResponseBodyBytesFunction implements Function<okhttp3.ResponseBody, byte[]> {
    public static final ResponseBodyBytesFunction INSTANCE = new ResponseBodyBytesFunction();

    @Override
    public final byte[] apply(okhttp3.ResponseBody responseBody) {
        Bitmap bitmap = ShareUtils.stockShareImage;
        byte[] result;
        try {
            // bytes() reads the whole body into memory and closes it, so the body cannot be read
            // again afterwards.
            result = responseBody.bytes();
        } catch (IOException e) {
            Log.e("wxShare", e.toString());
            result = null;
        }
        return result;
    }
}
