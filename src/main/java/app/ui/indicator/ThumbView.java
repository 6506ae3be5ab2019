/*
 * A draggable thumb drawn as a scaled bitmap centred on (centerX, centerY), with a square touch
 * area checked by hitTest. setup must run before drawing or hit testing, since it creates the
 * paint, bitmap and sizes; getX and setX are redirected to centerX so callers such as
 * DotIndicator.indexOf work with the thumb's centre.
 */
package app.ui.indicator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import app.stock.market.AppConfig;

public class ThumbView extends View {

    public Resources resources;
    public Paint paint;
    public Bitmap bitmap = null;

    public float touchRadius;
    public float centerX;
    public float centerY;
    public float yOffset;
    public boolean pressed = false;

    public ThumbView(Context context) {
        super(context);
    }

    public void setup(Context context, float centerY, int imageRes, float imageSize) {
        this.resources = context.getResources();

        yOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.getDisplayMetrics());
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.getDisplayMetrics());

        paint = new Paint();
        try {
            bitmap = BitmapFactory.decodeResource(resources, imageRes);
            if (bitmap != null) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                // Scales uniformly so the bitmap height becomes four times imageSize: a 40 px tall
                // image with imageSize 20 is scaled by 2 to 80 px.
                float scaleWidth = (imageSize * 4) / h;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleWidth);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            }
        } catch (Exception e) {
            if (AppConfig.isDebug)
                e.printStackTrace();
        }

        touchRadius = (int) Math.max(24f, 0f);
        // The touch half-width is 24 dp converted to pixels.
        touchRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, touchRadius, resources.getDisplayMetrics());

        this.centerY = centerY;
    }

    public boolean hitTest(float x, float y) {
        // The touch square is centred yOffset (15 dp) above centerY, and each side extends
        // touchRadius from that centre.
        return Math.abs(x - centerX) <= this.touchRadius && Math.abs(y - centerY + yOffset) <= this.touchRadius;
    }

    @Override
    public void draw(Canvas c) {
        if (bitmap != null) {
            // The width is halved in integer arithmetic, so an odd width of 41 offsets the bitmap
            // by 20.
            float left = centerX - ((bitmap != null) ? bitmap.getWidth() : 0) / 2;
            float top = centerY - bitmap.getHeight() * 0.5f;
            c.drawBitmap(bitmap, left, top, paint);
        }
        super.draw(c);
    }

    @Override
    public boolean isPressed() {
        return pressed;
    }

    @Override
    public float getX() {
        return centerX;
    }

    @Override
    public void setX(float x) {
        centerX = x;
    }
}
