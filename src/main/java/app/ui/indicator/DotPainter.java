/*
 * Bundles an anti-aliased, round-capped paint of the given color and stroke width with a radius
 * kept exactly as passed, with no unit conversion.
 */
package app.ui.indicator;

import android.content.Context;
import android.graphics.Paint;

public class DotPainter {

    public final Paint paint;
    public final float radius;

    public DotPainter(Context context, float radius, float lineWidth, int color){
        context.getResources();
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        this.radius = radius;
    }




}
