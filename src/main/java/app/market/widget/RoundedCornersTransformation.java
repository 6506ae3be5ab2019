/*
 * Glide transformation that redraws a bitmap with its top corners rounded by radius and its bottom
 * corners square. The output has the source's size, not the requested width and height, and comes
 * from Glide's pool when one is free, otherwise from a new ARGB_8888 bitmap.
 */
package app.market.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    /**
     * Corner radius in bitmap pixels, since the canvas draws directly onto the output bitmap.
     */
    public float radius; // 图像圆角的弧度

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, @NonNull Bitmap bitmap, int
            width, int height) {

        if (bitmap == null) {
            return null;
        }

        Bitmap result = null;
        try {
            result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap
                    .Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                        .getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);

            RectF maskRect = new RectF(0f, 0f, bitmap.getWidth(),
                    bitmap.getHeight());

            // The whole image is first drawn as a rounded rectangle. The two rects below then
            // repaint radius-by-radius squares at the bottom-left and bottom-right with the same
            // shader, which squares those corners again. For radius 8 on a 100x60 image, the
            // squares cover x 0 to 8 and 92 to 100, y 52 to 60.
            canvas.drawRoundRect(maskRect, radius, radius, paint);
            // 将底部两个角补成直角
            canvas.drawRect(maskRect.left, maskRect.bottom - radius, radius,
                    maskRect.bottom, paint);
            canvas.drawRect(maskRect.right - radius, maskRect.bottom - radius,
                    maskRect.right, maskRect.bottom, paint);
        } catch (Exception e) {
            // A failure is only printed; whatever result holds, possibly partly drawn or null, is
            // still returned.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
