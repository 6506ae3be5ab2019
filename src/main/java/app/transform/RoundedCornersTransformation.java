/*
 * A Glide bitmap transformation that redraws the source bitmap into a pooled ARGB_8888 bitmap of
 * the same size. Only shapes with rounded outer corners are kept, and every side is inset by a
 * margin. The instance also holds its own settings: transform casts this to RoundedCornerConfig
 * and reads margin, radius, diameter and corner from it. Source pixels reach the canvas only
 * through a clamped BitmapShader, so each drawn shape shows the source area under it and
 * everything else stays transparent. The corner ordinal picks which corners are curved. The result
 * is wrapped for the pool unless it is the source bitmap itself.
 */
package app.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

/**
 * Concrete subclasses must also be RoundedCornerConfig instances, because transform casts this to
 * that type and fails with a ClassCastException otherwise.
 */
public abstract class RoundedCornersTransformation implements Transformation<Bitmap> {
    /**
     * Final, so subclasses only supply the configuration and cannot change the drawing. The result
     * always has the source bitmap's pixel size, whatever width and height are requested.
     */
    @Override
    @NonNull
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int width, int height) {
        // Glide's check accepts positive sizes or Target.SIZE_ORIGINAL. Zero or any other negative
        // value ends here with an IllegalArgumentException, before any bitmap is taken from the
        // pool.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        } else {
            BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
            Bitmap sourceBitmap = resource.get();
            // Integer.MIN_VALUE is Target.SIZE_ORIGINAL, which means the caller asked for the
            // image at its own size.
            if (width == Integer.MIN_VALUE) {
                width = sourceBitmap.getWidth();
            }

            if (height == Integer.MIN_VALUE) {
                height = sourceBitmap.getHeight();
            }

            context.getApplicationContext();
            RoundedCornerConfig config = (RoundedCornerConfig) this;
            int destWidth = sourceBitmap.getWidth();
            int destHeight = sourceBitmap.getHeight();
            // The pool may return a reused bitmap rather than a fresh one. Its size is taken from
            // the source, not from the requested width and height.
            Bitmap destBitmap = bitmapPool.get(destWidth, destHeight, Bitmap.Config.ARGB_8888);
            // Alpha must be on so that the margin and the cut-away corners, which no shape paints,
            // stay see-through instead of showing as opaque.
            destBitmap.setHasAlpha(true);
            Canvas canvas = new Canvas(destBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The shader is not translated, so each destination pixel samples the source at the
            // same coordinates. CLAMP repeats the edge pixels if a shape ever reaches past the
            // source.
            BitmapShader shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // The drawing area is inset by margin on all four sides. For example, a 200x100 source
            // with margin 10 gives the rectangle from 10,10 to 190,90.
            float right = (float) destWidth - (float) config.margin;
            float bottom = (float) destHeight - (float) config.margin;
            // Rounded rects cover the rounded corners, plain rects fill the remaining area
            switch (config.corner.ordinal()) {
                case 0:
                    canvas.drawRoundRect(new RectF((float) config.margin, (float) config.margin, right, bottom), (float) config.radius, (float) config.radius, paint);
                    break;
                // Example with margin 0, radius 20 and diameter 40 on a 100x100 source. The round
                // rect spans 0..40 on both axes, the first plain rect covers x 0..20 from y 20
                // down, and the second covers x 20..100 at full height. Only the 20x20 top-left
                // square keeps the curve.
                case 1:
                    canvas.drawRoundRect(new RectF((float) config.margin, (float) config.margin, (float) (config.margin + config.diameter), (float) (config.margin + config.diameter)), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) config.margin, (float) (config.margin + config.radius), (float) (config.margin + config.radius), bottom), paint);
                    canvas.drawRect(new RectF((float) (config.radius + config.margin), (float) config.margin, right, bottom), paint);
                    break;
                // This mirrors case 1. The round square sits against the right edge, one plain
                // rect fills everything left of right minus radius, and the other fills the strip
                // under the curve.
                case 2:
                    canvas.drawRoundRect(new RectF(right - (float) config.diameter, (float) config.margin, right, (float) (config.margin + config.diameter)), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) config.margin, (float) config.margin, right - (float) config.radius, bottom), paint);
                    canvas.drawRect(new RectF(right - (float) config.radius, (float) (config.margin + config.radius), right, bottom), paint);
                    break;
                case 3:
                    canvas.drawRoundRect(new RectF((float) config.margin, bottom - (float) config.diameter, (float) (config.margin + config.diameter), bottom), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) config.margin, (float) config.margin, (float) (config.margin + config.diameter), bottom - (float) config.radius), paint);
                    canvas.drawRect(new RectF((float) (config.radius + config.margin), (float) config.margin, right, bottom), paint);
                    break;
                case 4:
                    canvas.drawRoundRect(new RectF(right - (float) config.diameter, bottom - (float) config.diameter, right, bottom), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) config.margin, (float) config.margin, right - (float) config.radius, bottom), paint);
                    canvas.drawRect(new RectF(right - (float) config.radius, (float) config.margin, right, bottom - (float) config.radius), paint);
                    break;
                case 5:
                    // The round rect is only one diameter tall, so the plain rect starting one
                    // radius below the top overdraws its lower curves, leaving just the two top
                    // corners curved.
                    canvas.drawRoundRect(new RectF((float) config.margin, (float) config.margin, right, (float) (config.margin + config.diameter)), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) config.margin, (float) (config.margin + config.radius), right, bottom), paint);
                    break;
                case 6:
                    canvas.drawRoundRect(new RectF((float) config.margin, bottom - (float) config.diameter, right, bottom), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) config.margin, (float) config.margin, right, bottom - (float) config.radius), paint);
                    break;
                case 7:
                    canvas.drawRoundRect(new RectF((float) config.margin, (float) config.margin, (float) (config.margin + config.diameter), bottom), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) (config.radius + config.margin), (float) config.margin, right, bottom), paint);
                    break;
                case 8:
                    canvas.drawRoundRect(new RectF(right - (float) config.diameter, (float) config.margin, right, bottom), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) config.margin, (float) config.margin, right - (float) config.radius, bottom), paint);
                    break;
                // Each strip's round rect curves both of its ends. The plain rect stops one radius
                // short of the right and bottom edges but starts at the top-left margin, which
                // squares that corner.
                case 9:
                    canvas.drawRoundRect(new RectF((float) config.margin, bottom - (float) config.diameter, right, bottom), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRoundRect(new RectF(right - (float) config.diameter, (float) config.margin, right, bottom), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) config.margin, (float) config.margin, right - (float) config.radius, bottom - (float) config.radius), paint);
                    break;
                case 10:
                    canvas.drawRoundRect(new RectF((float) config.margin, (float) config.margin, (float) (config.margin + config.diameter), bottom), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRoundRect(new RectF((float) config.margin, bottom - (float) config.diameter, right, bottom), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) (config.margin + config.radius), (float) config.margin, right, bottom - (float) config.radius), paint);
                    break;
                case 11:
                    canvas.drawRoundRect(new RectF((float) config.margin, (float) config.margin, right, (float) (config.margin + config.diameter)), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRoundRect(new RectF(right - (float) config.diameter, (float) config.margin, right, bottom), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) config.margin, (float) (config.margin + config.radius), right - (float) config.radius, bottom), paint);
                    break;
                case 12:
                    canvas.drawRoundRect(new RectF((float) config.margin, (float) config.margin, right, (float) (config.margin + config.diameter)), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRoundRect(new RectF((float) config.margin, (float) config.margin, (float) (config.margin + config.diameter), bottom), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) (config.margin + config.radius), (float) (config.margin + config.radius), right, bottom), paint);
                    break;
                case 13:
                    // The two round squares sit on the diagonal. The plain rects reach the
                    // bottom-left and top-right corners, squaring them, while stopping short of
                    // the round squares' outer curves.
                    canvas.drawRoundRect(new RectF((float) config.margin, (float) config.margin, (float) (config.margin + config.diameter), (float) (config.margin + config.diameter)), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRoundRect(new RectF(right - (float) config.diameter, bottom - (float) config.diameter, right, bottom), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) config.margin, (float) (config.margin + config.radius), right - (float) config.diameter, bottom), paint);
                    canvas.drawRect(new RectF((float) (config.diameter + config.margin), (float) config.margin, right, bottom - (float) config.radius), paint);
                    break;
                case 14:
                    canvas.drawRoundRect(new RectF(right - (float) config.diameter, (float) config.margin, right, (float) (config.margin + config.diameter)), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRoundRect(new RectF((float) config.margin, bottom - (float) config.diameter, (float) (config.margin + config.diameter), bottom), (float) config.radius, (float) config.radius, paint);
                    canvas.drawRect(new RectF((float) config.margin, (float) config.margin, right - (float) config.radius, bottom - (float) config.radius), paint);
                    canvas.drawRect(new RectF((float) (config.margin + config.radius), (float) (config.margin + config.radius), right, bottom), paint);
                    break;
                default:
                    canvas.drawRoundRect(new RectF((float) config.margin, (float) config.margin, right, bottom), (float) config.radius, (float) config.radius, paint);
            }

            // A distinct pooled bitmap is wrapped in a BitmapResource bound to the pool, so it can
            // go back there when released. Otherwise the incoming resource is handed back
            // unchanged.
            if (!sourceBitmap.equals(destBitmap)) {
                return BitmapResource.obtain(destBitmap, bitmapPool);
            } else {
                return resource;
            }
        }
    }
}
