/*
 * Draws a bar pane for candle items from their getSt value, with a text row holding a label, that
 * value and optional figures from getVolumePh and getTurnoverPh. getMaxValue returns getSt and
 * getMinValue returns 0, so the pane's value range starts at zero. drawTranslated draws one bar
 * per point, from priceToY(getSt) down to the full bottom of the chart area: an outline in the
 * rise colour when close is at least open, otherwise a filled rectangle in the fall colour.
 * drawText shows the selected candle's value during a long press and the chart's upper bound
 * otherwise.
 */
package app.chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chart.config.ChartPeriods;
import app.chart.format2.CompactValueFormatter;
import app.chart.view.BaseChartView;
import app.prefs.StockUtils2;
import app.util2.AppUtils;

import com.jd.jr.stock.kchart.R;
import com.jd.jr.stock.kchart.inter.IChartDraw;
import com.jd.jr.stock.kchart.inter.entity.ICandle;
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

import java.util.Map;

public class CandleDraw2 implements IChartDraw {
    /**
     * When true, drawText divides getSt, getVolumePh and the upper bound by 100 before formatting,
     * so an st of 12345 is formatted from 123.45; getTurnoverPh and the bar heights in
     * drawTranslated use undivided values.
     */
    public boolean inHands;
    public Paint risePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * label is put before the formatted value and unit after it in drawText; unit is also appended
     * after the getVolumePh figure.
     */
    public String label;
    public String unit;
    public Paint primaryTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint secondaryTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CandleDraw2(BaseChartView view, String label, String unit, boolean inHands) {
        Context context = view.getContext();
        this.label = label;
        this.unit = unit;
        this.inHands = inHands;
        // getTrendColor is called with +1 for the rise paint and -1 for the fall paint; the stroke
        // width of 2 matters only for the rise paint, whose bars are drawn as lines.
        this.risePaint.setColor(AppUtils.getTrendColor(context, 1.0f));
        Paint paint = this.risePaint;
        Map<Integer, Integer> map = ChartPeriods.periodMinutes;
        paint.setStrokeWidth(2);
        this.fallPaint.setColor(AppUtils.getTrendColor(context, -1.0f));
        this.fallPaint.setStrokeWidth(2);
        // Draws the vertical line at points whose xTime is non-empty.
        this.gridPaint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_line));
        this.gridPaint.setStrokeWidth(1.5f);
        this.primaryTextPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_level_one));
        this.secondaryTextPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_level_three));
        // Both text paints get the same size, so widths measured with primaryTextPaint match the
        // text actually drawn with it.
        float dimension = view.getContext().getResources().getDimension(R.dimen.chart_text_size);
        this.primaryTextPaint.setTextSize(dimension);
        this.secondaryTextPaint.setTextSize(dimension);
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseChartView view, int position, float x, float y, boolean leftSide) {
        ICandle candle = null;
        // Items that are missing or are not ICandle leave candle null, and nothing is drawn.
        if ((view.getItemSafe(position) instanceof ICandle)) {
            candle = (ICandle) view.getItemSafe(position);
        }
        if (candle == null) {
            return;
        }
        StringBuffer afterHoursText = new StringBuffer();
        // The extra segment is built only when getVolumePh is positive; a zero or negative value
        // leaves it empty, so neither text mode appends it.
        if (candle.getVolumePh().floatValue() > 0.0f) {
            afterHoursText.append(" 盘后量:");
            afterHoursText.append(StockUtils2.formatVolume(StockUtils2.formatNumberNoGrouping(candle.getVolumePh().floatValue() / (this.inHands ? 100 : 1)), true));
            afterHoursText.append(this.unit);
            afterHoursText.append(" 盘后额:");
            afterHoursText.append(StockUtils2.formatVolume(StockUtils2.formatNumberNoGrouping(candle.getTurnoverPh().floatValue()), true));
        }
        StringBuffer text = new StringBuffer();
        if (view.longPressing) {
            text.append(this.label);
            text.append(StockUtils2.formatVolume(StockUtils2.formatNumberNoGrouping(candle.getSt() / (this.inHands ? 100 : 1)), true));
            text.append(this.unit);
            if (afterHoursText.length() > 0) {
                text.append(afterHoursText);
            }
            if (leftSide) {
                if (view.getChartAttr() != null) {
                    // Right-aligns the text so that it ends twice the padding left of startIndex;
                    // if getChartAttr is null, the caller's x is kept.
                    x = (view.getChartAttr().startIndex - this.primaryTextPaint.measureText(text.toString())) - (view.getContext().getResources().getDimension(R.dimen.bottom_chart_text_padding) * 2.0f);
                }
            } else {
                x = view.getContext().getResources().getDimension(R.dimen.bottom_chart_text_padding) * 2.0f;
            }
            canvas.drawText(text.toString(), x, y, this.primaryTextPaint);
            return;
        }
        // Outside a long press, the pane's upper bound is shown instead of a point value, drawn in
        // the secondary colour at twice the padding from the left.
        text.append(this.label);
        text.append(StockUtils2.formatVolume(StockUtils2.formatNumberNoGrouping(view.getChartAttr().upperBound / (this.inHands ? 100 : 1)), true));
        text.append(this.unit);
        if (afterHoursText.length() > 0) {
            text.append(afterHoursText);
        }
        canvas.drawText(text.toString(), view.getContext().getResources().getDimension(R.dimen.bottom_chart_text_padding) * 2.0f, y, this.secondaryTextPaint);
    }

    @Override
    public float getMaxValue(Object point) {
        // Paired with getMinValue returning 0, this makes the range run from zero up to the
        // largest getSt among the points.
        return ((ICandle) point).getSt();
    }

    @Override
    public float getMinValue(float min, Object point) {
        ICandle candle = (ICandle) point;
        return 0.0f;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return new CompactValueFormatter();
    }

    @Override
    public void drawTranslated(@Nullable Object lastPoint, @NonNull Object curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseChartView baseChartView, int position, int lineStartY, int lineEndY) {
        ICandle lastCandle = (ICandle) lastPoint;
        ICandle curCandle = (ICandle) curPoint;
        // This line is drawn before the manager and attribute check, so it still appears when
        // those are missing.
        if (curCandle.getxTime() != null && curCandle.getxTime().length() > 0) {
            float lineX = curX - 1.0f;
            canvas.drawLine(lineX, (float) lineStartY, curX + 2.0f, (float) lineEndY, this.gridPaint);
        }
        if (baseChartView.getChartManager() == null || baseChartView.getChartAttr() == null) {
            return;
        }
        float halfWidth = baseChartView.getChartAttr().indexSpacing / 2.0f;
        Map<Integer, Integer> map = ChartPeriods.periodMinutes;
        // Example: with indexSpacing 10, halfWidth is 5 and barHalfWidth is 3, which leaves a gap
        // between neighbouring bars.
        float barHalfWidth = halfWidth - 2;
        float inset = 1;
        float valueY = baseChartView.getChartManager().priceToY(curCandle.getSt());
        int bottom = baseChartView.getChartAttr().getFullBottom();
        // rising bars are drawn as an outline, falling bars are filled
        if (curCandle.getClosePrice() >= curCandle.getOpenPrice()) {
            // With barHalfWidth 3 and inset 1, the outline's sides sit at curX-2 and curX+2, and
            // its base is drawn at bottom-2.5, above the sides' lower end at bottom-1.5.
            float leftX = (curX - barHalfWidth) + inset;
            float bottomY = (float) bottom;
            canvas.drawLine(leftX, valueY, leftX, bottomY - 1.5f, this.risePaint);
            float rightX = (curX + barHalfWidth) - inset;
            canvas.drawLine(rightX, valueY, rightX, bottomY - 1.5f, this.risePaint);
            float baseY = bottomY - inset;
            canvas.drawLine(leftX, baseY - 1.5f, rightX, baseY - 1.5f, this.risePaint);
            canvas.drawLine(leftX, valueY, rightX, valueY, this.risePaint);
            return;
        }
        // A falling bar spans the full curX-3 to curX+3 in the example, one pixel wider on each
        // side than a rising outline.
        canvas.drawRect(curX - barHalfWidth, valueY, curX + barHalfWidth, bottom - 1.5f, this.fallPaint);
    }
}
