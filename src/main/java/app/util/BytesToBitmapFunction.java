/*
 * Decodes a whole byte array into a Bitmap with BitmapFactory, which returns null when the bytes
 * are not a decodable image.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.function.Function;

public final class BytesToBitmapFunction implements Function<byte[], Bitmap> {
    public static final BytesToBitmapFunction INSTANCE = new BytesToBitmapFunction();

    @Override
    public final Bitmap apply(byte[] bytes) {
        Bitmap bitmap = ShareUtils.stockShareImage;
        // bytes must be non-null because its length is read; the full array from offset 0 is
        // decoded.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
