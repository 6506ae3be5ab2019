package app.market.fund.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import c.f.c.a.k.p_2;

import com.github.mikephil.jdstock.components.XAxis;

/**
 * Axis label renderer that lets one label take two lines.
 */
public class MultiLineLabelRenderer extends p_2 {

    public MultiLineLabelRenderer(c.f.c.a.l.h_2 viewPortHandler, XAxis xAxis, c.f.c.a.l.f transformer) {
        super(viewPortHandler, xAxis, transformer);
    }

    // Draws a label split at "\n" as two lines, the second one below the first
    @Override
    public void e(Canvas canvas, String str, float x, float y, c.f.c.a.l.d anchor, float angleDegrees) {
        // The second line is drawn one text size plus 5 pixels lower. Only the first two pieces
        // are drawn, so anything after a second "\n" is dropped.
        float lineHeight = this.h.getTextSize();
        String[] split = str.split("\n");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Both paints use the same color, size and left
        // alignment.
        Paint paint = new Paint(1);
        paint.setColor(this.h.getTextColor());
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(this.h.getTextSize());
        paint.setTypeface(null);
        Paint paint2 = new Paint(1);
        paint2.setColor(this.h.getTextColor());
        paint2.setTextAlign(Paint.Align.LEFT);
        paint2.setTextSize(this.h.getTextSize());
        paint2.setTypeface(null);
        if (split.length > 1) {
            c.f.c.a.l.g.e(canvas, split[0], x, y, paint, anchor, angleDegrees);
            c.f.c.a.l.g.e(canvas, split[1], x, y + lineHeight + 5.0f, paint2, anchor, angleDegrees);
        } else {
            c.f.c.a.l.g.e(canvas, str, x, y, paint, anchor, angleDegrees);
        }
    }
}
