/*
 * Draws intraday volume bars, one per point, from priceToY(getSt) down to the full bottom of the
 * chart area, coloured by the point's isRise flag. getMaxValue returns getSt and getMinValue folds
 * getSt into the running minimum, so the range follows the volumes themselves rather than starting
 * at zero. drawText draws nothing.
 */
package app.chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chart.format2.CompactValueFormatter;
import app.chart.view.BaseChartView;
import app.util2.AppUtils;

import com.jd.jr.stock.kchart.inter.IChartDraw;
import com.jd.jr.stock.kchart.inter.entity.IMinLine;
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

public class MinVolumeDraw implements IChartDraw {
    public Paint riseBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fallBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MinVolumeDraw(BaseChartView view) {
        Context context = view.getContext();
        // getTrendColor is called with +1 for rising bars and -1 for falling ones.
        this.riseBarPaint.setColor(AppUtils.getTrendColor(context, 1.0f));
        this.fallBarPaint.setColor(AppUtils.getTrendColor(context, -1.0f));
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseChartView view, int position, float x, float y, boolean leftSide) {
    }

    @Override
    public float getMaxValue(Object point) {
        return ((IMinLine) point).getSt();
    }

    @Override
    public float getMinValue(float min, Object point) {
        // Unlike a zero-based range, the smallest getSt seen becomes the lower bound, so the
        // lowest bar can have no height.
        return Math.min(min, ((IMinLine) point).getSt());
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return new CompactValueFormatter();
    }

    @Override
    public void drawTranslated(@Nullable Object lastPoint, @NonNull Object curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseChartView baseChartView, int position, int lineStartY, int lineEndY) {
        float rightX;
        IMinLine lastLine = (IMinLine) lastPoint;
        IMinLine curLine = (IMinLine) curPoint;
        // Nothing is drawn when the current point is null or the chart manager or attributes are
        // missing.
        if (curLine == null || baseChartView.getChartManager() == null || baseChartView.getChartAttr() == null) {
            return;
        }
        // The bar starts at curX and extends to the right rather than being centred: with
        // indexSpacing 10 it covers curX to curX+4, leaving a gap of 6 before the next point.
        float barWidth = baseChartView.getChartAttr().indexSpacing * 0.4f;
        float valueY = baseChartView.getChartManager().priceToY(curLine.getSt());
        int bottom = baseChartView.getChartAttr().getFullBottom();
        // Only the paint differs between the two branches; the bar's geometry is the same.
        if (curLine.isRise()) {
            rightX = curX + barWidth;
            canvas.drawRect(curX, valueY, rightX, (float) bottom, this.riseBarPaint);
            return;
        }
        rightX = curX + barWidth;
        canvas.drawRect(curX, valueY, rightX, (float) bottom, this.fallBarPaint);
    }
}
