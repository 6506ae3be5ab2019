/*
 * Function adapter for Optional chains that decodes a whole byte array into a Bitmap; the result
 * is null when the bytes are not an image.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.function.Function;

public final class ByteArrayToBitmap implements Function {
    public static final ByteArrayToBitmap INSTANCE = new ByteArrayToBitmap();

    @Override
    public Object apply(Object data) {
        byte[] byteArray = (byte[]) data;
        Bitmap bitmap = ShareUtils.stockShareImage;
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }
}
