// Stand-in for a shadow card layout library (obfuscated c.l.j, not served): a FrameLayout whose children sit inset on a card with a blurred, rounded shadow around it.
package c.l;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class j_2 extends FrameLayout {
    /** Shadow colour. */
    public int b = 0x33000000;
    /** Shadow size in pixels: the children are inset by it on every side. */
    public int c_4;
    /** Corner radius of the shadow in pixels. */
    public float f;
    /** When set, the shadow is drawn again whenever the size changes. */
    public boolean v;
    private Bitmap shadow;

    public j_2(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    /** Drops the drawn shadow before a setting changes. */
    public void e() {
        shadow = null;
    }

    /** Draws the shadow for a view of w by h pixels. */
    public void f(int w, int h) {
        shadow = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(b);
        if (c_4 > 0) {
            paint.setMaskFilter(new BlurMaskFilter(c_4 / 2f, BlurMaskFilter.Blur.NORMAL));
        }
        float inset = c_4 / 2f;
        Canvas canvas = new Canvas(shadow);
        canvas.drawRoundRect(new RectF(inset, inset, w - inset, h - inset), f, f, paint);
        // the card itself stays clear, so the shadow shows only around it
        Paint card = new Paint(Paint.ANTI_ALIAS_FLAG);
        card.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(new RectF(c_4, c_4, w - c_4, h - c_4), f, f, card);
        invalidate();
    }

    /** Applies the shadow size as padding and lays out and draws again. */
    public void g() {
        setPadding(c_4, c_4, c_4, c_4);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (v && w > 0 && h > 0) {
            f(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shadow != null) {
            canvas.drawBitmap(shadow, 0, 0, null);
        }
    }
}
