/*
 * Draws one trend line of the points' getCv values with accentPaint, and draws a tick plus a
 * centred time label under each point that has a time string. drawTranslated is called for each
 * pair of neighbouring points, and the range methods use the same getCv value so the line fits the
 * axis. drawText is empty, so this chart shows no title and no long-press readout.
 */
package app.chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chart.format2.FixedDecimalFormatter;
import app.chart.view.BaseChartView;
import app.util2.AppUtils;

import com.jd.jr.stock.kchart.R;
import com.jd.jr.stock.kchart.inter.IChartDraw;
import com.jd.jr.stock.kchart.inter.entity.ITrendLine;
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

public class TrendLineDrawer implements IChartDraw {
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Taken from the view passed to the constructor and used there to resolve the three colors.
     */
    public Context context;

    public TrendLineDrawer(BaseChartView view) {
        context = view.getContext();
        textPaint.setColor(AppUtils.getColorCompat(context, R.color.chart_text));
        linePaint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_line));
        accentPaint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_blue));
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseChartView view, int position, float x, float y, boolean alignLeft) {

    }

    @Override
    public void drawTranslated(@Nullable Object lastPoint, @NonNull Object curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseChartView view, int position, int layerIndex, int indexInLayer) {
        ITrendLine lastLine = (ITrendLine) lastPoint;
        ITrendLine curLine = (ITrendLine) curPoint;
        // Both the chart manager and the chart attributes must be present, or nothing is drawn.
        if (view.getChartManager() != null && view.getChartAttr() != null) {
            if (curLine.getxTime() != null && curLine.getxTime().length() > 0) {
                canvas.drawLine(curX - 1, layerIndex, curX + 2, indexInLayer, linePaint);
                // The label is centred on curX and placed 30 units below indexInLayer, e.g. curX
                // 200 and a label 40 wide give x = 180.
                canvas.drawText(curLine.getxTime(), curX - (textPaint.measureText(curLine.getxTime()) / 2)
                        , indexInLayer + 30, textPaint);
            }
            // This goes through drawPriceLine rather than the value-line call used by the
            // indicator drawers. lastPoint must be non-null here, since getCv is read from it.
            view.getChartManager().drawPriceLine(canvas, accentPaint
                    , lastX, lastLine.getCv()
                    , curX, curLine.getCv());

        }
    }

    @Override
    public float getMaxValue(Object point) {
        return ((ITrendLine) point).getCv();
    }

    @Override
    public float getMinValue(float minValue, Object point) {
        // Every point takes part in the minimum, because trend points carry no validity flag.
        return Math.min(minValue, ((ITrendLine) point).getCv());
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // A new formatter is created on every call.
        return new FixedDecimalFormatter();
    }
}
