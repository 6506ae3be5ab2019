/*
 * An ImageSpan built from a bitmap that centres its image on the vertical middle of the
 * surrounding text line. getSize reports the drawable's right edge as the span width. It also
 * rewrites the line's font metrics so the image height is split evenly around the text centre.
 * draw then moves the canvas to the matching offset before drawing. getSize calls getDrawable() on
 * every call, while draw calls it only when its weak reference is empty.
 */
package app.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * Drawable 缓存.
 * <ol>
 * <li/>WeakDrawableSpan 提供一个弱引用缓存, draw 时优先使用缓存的 Drawable
 * <li/>缓存为空时调用 getDrawable() 并缓存其引用
 * </ol>
 */
public class WeakDrawableSpan extends ImageSpan {
    public WeakDrawableSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    /**
     * Starts out null. The garbage collector may clear it once nothing else holds the drawable,
     * and draw then fetches and caches a new one.
     */
    public WeakReference<Drawable> cachedDrawable;

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = null;
        if (cachedDrawable != null) {
            b = cachedDrawable.get();
        }

        // cache为空则创建针对容器的drawable,并缓存该图片引用
        if (b == null) {
            b = getDrawable();

            cachedDrawable = new WeakReference<>(b);
        }

        // save and restore keep the translate local to this drawable, so later drawing on the same
        // canvas is not shifted.
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int fontHeight = fm.descent - fm.ascent; //字符串的高度
        // Vertical offset that centres the drawable on the text. With ascent -20, descent 5 and
        // baseline y 100, fontHeight is 25 and the text centre is 100+5-12 = 93, so a
        // 40-pixel-high drawable starts at 93-20 = 73.
        int yPos = y + fm.descent - fontHeight / 2 - (b.getBounds().bottom - b.getBounds().top) / 2;
        canvas.translate(x, yPos);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint pain, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable b = getDrawable();
        Rect bounds = b.getBounds();
        // When fm is null only the width is returned and no metrics are changed.
        if (fm != null) {
            // 让图片以文字的垂直中心为中心
            Paint.FontMetricsInt fontMetrics = pain.getFontMetricsInt();
            int fontHeight = fontMetrics.descent - fontMetrics.ascent;
            int drHeight = bounds.bottom - bounds.top;
            // Text centre relative to the baseline. With ascent -20 and descent 5, centreY is
            // 12-20 = -8, so a 40-pixel image gives ascent and top -28 and descent and bottom 12.
            int centerY = fontHeight / 2 + fontMetrics.ascent;
            int halfHeight = drHeight / 2;
            fm.ascent = centerY - halfHeight;
            fm.top = centerY - halfHeight;
            fm.bottom = centerY + halfHeight;
            fm.descent = centerY + halfHeight;
        }
        // This equals the drawable's width only when its bounds start at left 0.
        return bounds.right;
    }
}
