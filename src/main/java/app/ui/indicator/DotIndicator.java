/*
 * Draws a row of evenly spaced dots and maps a ThumbView's position to the nearest dot index; draw
 * and indexOf both rely on spacing being length divided by the gap count.
 */
package app.ui.indicator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

public class DotIndicator {


    public int count;

    public final float startX;
    public final float endX;
    public float spacing;
    public final float centerY;

    public final Paint dotPaint;
    public final Paint strokePaint;
    public final float radius;

    public DotIndicator(Context context, float startX, float centerY, float length,
                 int count, float r, int dotColor, float lineWidth, int lineColor){
        this.startX = startX;
        this.endX = this.startX + length;

        this.centerY = centerY;
        // Stores the number of gaps, one less than the dots: with count 4 and length 300, spacing
        // is 100.
        this.count = count - 1;

        this.spacing = length / this.count;

        Resources resources = context.getResources();
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, r, resources.getDisplayMetrics());

        strokePaint = new Paint();
        strokePaint.setColor(lineColor);
        strokePaint.setStrokeWidth(lineWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);

        dotPaint = new Paint();
        dotPaint.setColor(dotColor);
        dotPaint.setStrokeWidth(lineWidth);
        dotPaint.setAntiAlias(true);
    }

    public void draw(Canvas c){
        for(int i = 0; i< count; i++){
            float centerX = startX + i * spacing;
            c.drawCircle(centerX, centerY, radius, dotPaint);
        }
        // The last dot is drawn at endX outside the loop, so with count 1 the loop draws nothing
        // and only this dot appears.
        c.drawCircle(endX, centerY, radius, dotPaint);

    }

    public int indexOf(ThumbView view){
        float o = view.getX();
        // Adding half a spacing rounds to the nearest dot: with spacing 100, an x 140 past startX
        // gives 190, so index 1.
        o = o - startX + (spacing / 2);
        return (int) (o / spacing);
    }

}
