// Stand-in for MPAndroidChart 3.x's XAxisRenderer (obfuscated c.f.c.a.k.p): draws each x axis label; drawLabel(...) draws one.
package com.github.mikephil.jdstock.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.jdstock.components.XAxis;
import com.github.mikephil.jdstock.utils.MPPointF;
import com.github.mikephil.jdstock.utils.Transformer;
import com.github.mikephil.jdstock.utils.Utils;
import com.github.mikephil.jdstock.utils.ViewPortHandler;

public class XAxisRenderer {
    public final ViewPortHandler mViewPortHandler;
    public final Transformer mTrans;
    public final XAxis mXAxis;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        this.mViewPortHandler = viewPortHandler;
        this.mXAxis = xAxis;
        this.mTrans = transformer;
    }

    public void drawLabel(Canvas canvas, String text, float x, float y, MPPointF anchor, float angleDegrees) {
        // Colour and size come from the axis at each call here; MPAndroidChart sets them once in
        // renderAxisLabels.
        paint.setColor(mXAxis.textColor);
        paint.setTextSize(mXAxis.textSize);
        Utils.drawXAxisValue(canvas, text, x, y, paint, anchor, angleDegrees);
    }
}
