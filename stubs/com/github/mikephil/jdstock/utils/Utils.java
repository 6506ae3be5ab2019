// Stand-in for MPAndroidChart 3.x's Utils (obfuscated c.f.c.a.l.g): drawXAxisValue(...) draws an axis label anchored at a point, optionally rotated.
package com.github.mikephil.jdstock.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Utils {
    /** The anchor gives which part of the text sits at (x, y): (0.5, 0) is the top centre. */
    public static void drawXAxisValue(Canvas canvas, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float width = paint.measureText(text);
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        float left = -width * anchor.x;
        float baseline = -bounds.top - bounds.height() * anchor.y;
        int save = canvas.save();
        canvas.translate(x, y);
        if (angleDegrees != 0f) canvas.rotate(angleDegrees);
        canvas.drawText(text, left, baseline, paint);
        canvas.restoreToCount(save);
        paint.setTextAlign(align);
    }
}
