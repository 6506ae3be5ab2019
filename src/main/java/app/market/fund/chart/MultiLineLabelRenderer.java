/*
 * Draws x-axis labels that may span two lines. The text before the first line break is drawn at
 * the given position, and the text after it is drawn one text size plus 5 lower, both in
 * anti-aliased, left-aligned paints using the axis text color and size.
 */
package app.market.fund.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.jdstock.components.XAxis;
import com.github.mikephil.jdstock.renderer.XAxisRenderer;
import com.github.mikephil.jdstock.utils.MPPointF;
import com.github.mikephil.jdstock.utils.Transformer;
import com.github.mikephil.jdstock.utils.Utils;
import com.github.mikephil.jdstock.utils.ViewPortHandler;

public class MultiLineLabelRenderer extends XAxisRenderer {

    public MultiLineLabelRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, xAxis, transformer);
    }

    // Draws a label split at "\n" as two lines, the second one below the first
    @Override
    public void drawLabel(Canvas canvas, String str, float x, float y, MPPointF anchor, float angleDegrees) {
        // Example: a text size of 10 places the second line at y + 15.
        float lineHeight = this.mXAxis.getTextSize();
        // Only split[0] and split[1] are drawn, so a third line is dropped; text without a break
        // is drawn whole by the else branch.
        String[] split = str.split("\n");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and both paints are rebuilt on every call.
        Paint paint = new Paint(1);
        paint.setColor(this.mXAxis.getTextColor());
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(this.mXAxis.getTextSize());
        paint.setTypeface(null);
        Paint paint2 = new Paint(1);
        paint2.setColor(this.mXAxis.getTextColor());
        paint2.setTextAlign(Paint.Align.LEFT);
        paint2.setTextSize(this.mXAxis.getTextSize());
        paint2.setTypeface(null);
        if (split.length > 1) {
            Utils.drawXAxisValue(canvas, split[0], x, y, paint, anchor, angleDegrees);
            Utils.drawXAxisValue(canvas, split[1], x, y + lineHeight + 5.0f, paint2, anchor, angleDegrees);
        } else {
            Utils.drawXAxisValue(canvas, str, x, y, paint, anchor, angleDegrees);
        }
    }
}
