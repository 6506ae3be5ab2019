/*
 * Paints intraday line charts from paths the caller has already built: drawMinFill fills one path
 * in the green colour, and drawMinLine strokes the price path in red and, when one is supplied, an
 * average path in the level-one colour. drawText and drawTranslated draw nothing, so per-point
 * work is left to those path calls. getMaxValue and getMinValue give the range over each point's
 * getCur and getAv.
 */
package app.chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chart.format2.FixedDecimalFormatter;
import app.chart.manager.ChartRenderer;
import app.chart.view.BaseChartView;
import app.util2.AppUtils;

import com.jd.jr.stock.kchart.R;
import com.jd.jr.stock.kchart.inter.IMinChartDraw;
import com.jd.jr.stock.kchart.inter.entity.IMinLine;
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

import java.util.Objects;

public class MinLineDraw implements IMinChartDraw {
    public Paint avgLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the view's context, which the constructor uses to resolve the colours.
     */
    public Context mCon;
    public Paint riseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MinLineDraw(BaseChartView view) {
        Context context = view.getContext();
        this.mCon = context;
        this.riseLinePaint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_red));
        // Stroke style makes the price path a line; with the FILL style set below, the fill path
        // is painted as a solid area.
        this.riseLinePaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setColor(AppUtils.getColorCompat(this.mCon, R.color.shhxj_color_green));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.avgLinePaint.setColor(AppUtils.getColorCompat(this.mCon, R.color.shhxj_color_level_one));
        this.avgLinePaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setColor(AppUtils.getColorCompat(this.mCon, R.color.shhxj_color_line));
    }

    @Override
    public void drawMinFill(@NonNull Canvas canvas, @NonNull BaseChartView baseChartView, Path path) {
        // Nothing is drawn while the chart manager or the chart attributes are missing, even
        // though the path itself does not depend on them.
        if (baseChartView.getChartManager() == null || baseChartView.getChartAttr() == null) {
            return;
        }
        ChartRenderer chartManager = baseChartView.getChartManager();
        Objects.requireNonNull(chartManager);
        canvas.drawPath(path, this.fillPaint);
    }

    @Override
    public void drawMinLine(@NonNull Canvas canvas, @NonNull BaseChartView baseChartView, Path path, Path avgPath) {
        if (baseChartView.getChartManager() == null || baseChartView.getChartAttr() == null) {
            return;
        }
        ChartRenderer chartManager = baseChartView.getChartManager();
        Objects.requireNonNull(chartManager);
        canvas.drawPath(path, this.riseLinePaint);
        // The average path is optional; a null avgPath draws only the price line.
        if (avgPath != null) {
            ChartRenderer avgChartManager = baseChartView.getChartManager();
            Objects.requireNonNull(avgChartManager);
            canvas.drawPath(avgPath, this.avgLinePaint);
        }
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseChartView baseChartView, int position, float x, float y, boolean leftSide) {
    }

    @Override
    public float getMaxValue(Object point) {
        IMinLine line = (IMinLine) point;
        // Both the current value and the average count toward the range, so the average line
        // cannot fall outside the axis.
        return Math.max(line.getCur(), line.getAv());
    }

    @Override
    public float getMinValue(float min, Object point) {
        IMinLine line = (IMinLine) point;
        return Math.min(Math.min(min, line.getCur()), line.getAv());
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return new FixedDecimalFormatter();
    }

    @Override
    public void drawTranslated(@Nullable Object lastPoint, @NonNull Object curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseChartView baseChartView, int position, int lineStartY, int lineEndY) {
        IMinLine lastLine = (IMinLine) lastPoint;
        IMinLine curLine = (IMinLine) curPoint;
    }
}
