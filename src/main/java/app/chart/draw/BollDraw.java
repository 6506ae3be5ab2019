/*
 * Draws the Bollinger-band chart one point at a time and writes its text row. Each drawTranslated
 * call joins the previous point's upper, middle and lower band values to the current point's
 * values. It then draws an open-high-low-close bar at the current x. The trend field carries the
 * last rise or fall colour from one call to the next, so a flat bar's colour depends on earlier
 * calls. getMaxValue and getMinValue feed the value range so that both the bands and the prices
 * fit.
 */
package app.chart.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chart.format2.FixedDecimalFormatter;
import app.chart.view.BaseChartView;
import app.net.StringHelper;
import app.util2.AppUtils;

import com.jd.jr.stock.kchart.R;
import com.jd.jr.stock.kchart.inter.IChartDraw;
import com.jd.jr.stock.kchart.inter.entity.IBOLL;
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

public class BollDraw implements IChartDraw {

    public Paint upperPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint lowerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint risePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Direction of the last bar that had a colour: 1 for rise and -1 for fall. A bar whose open,
     * close and previous close all match reuses it. Before any such bar it is 0, which selects
     * fallPaint.
     */
    public int trend;

    /**
     * Stroke width for the three band lines, set once in the constructor and reapplied whenever
     * the view is scaled.
     */
    public final float baseStrokeWidth;

    public BollDraw(BaseChartView view) {
        risePaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_red));
        fallPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_green));

        risePaint.setStrokeWidth(2);
        fallPaint.setStrokeWidth(2);
        linePaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_line));
        linePaint.setStrokeWidth(1.5f);
        upperPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_boll_k));
        middlePaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_boll_d));
        lowerPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_boll_j));
        textPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_level_three));
        float textSize = view.getContext().getResources().getDimension(R.dimen.chart_text_size);

        upperPaint.setTextSize(textSize);
        middlePaint.setTextSize(textSize);
        lowerPaint.setTextSize(textSize);
        textPaint.setTextSize(textSize);

        baseStrokeWidth = 1.5f;
        upperPaint.setStrokeWidth(baseStrokeWidth);
        middlePaint.setStrokeWidth(baseStrokeWidth);
        lowerPaint.setStrokeWidth(baseStrokeWidth);
    }

    @Override
    public void drawTranslated(@Nullable Object lastPoint, @NonNull Object curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseChartView view, int position, int canvasTop, int canvasBottom) {
        IBOLL point = (IBOLL) lastPoint;
        IBOLL curr = (IBOLL) curPoint;
        if (view.getChartManager() == null) {
            return;
        }

        // A non-empty x-axis time marks a labelled position, so a vertical separator is drawn from
        // canvasTop to canvasBottom behind the bar.
        if(null != curr.getxTime() && curr.getxTime().length()>0){
            canvas.drawLine(curX - 1, canvasTop,
                    curX + 2, canvasBottom, linePaint);
        }

        // When the view is scaled, the band strokes are set back to baseStrokeWidth so the line
        // width stays the same at every zoom level.
        if (view.getScaleX() != 1) {// 缩放时统一线宽
            float tStrokeWidth = baseStrokeWidth;
            upperPaint.setStrokeWidth(tStrokeWidth);
            middlePaint.setStrokeWidth(tStrokeWidth);
            lowerPaint.setStrokeWidth(tStrokeWidth);
        }

        // Each segment starts at the previous point's band values, so segments are drawn only once
        // that previous point reports valid bands.
        if (point.isBollValid()) {//有效数据
            view.getChartManager().drawValueLine(canvas, upperPaint, lastX, point.getBu(), curX, curr.getBu());
            view.getChartManager().drawValueLine(canvas, middlePaint, lastX, point.getBm(), curX, curr.getBm());
            view.getChartManager().drawValueLine(canvas, lowerPaint, lastX, point.getBl(), curX, curr.getBl());
        }

        float h = curr.getHighPrice();
        float l = curr.getLowPrice();
        float o = curr.getOpenPrice();
        float c = curr.getClosePrice();

        if (view.getChartManager() != null) {
            // Despite the names, x and y hold the screen y of the high and the low, and m and n
            // hold the screen y of the open and the close.
            float x = view.getChartManager().priceToY(h);
            float y = view.getChartManager().priceToY(l);
            float m = view.getChartManager().priceToY(o);
            float n = view.getChartManager().priceToY(c);

            // Half of one point's horizontal slot. The open and close ticks are r minus the 2 px
            // stroke long, so neighbouring bars do not touch.
            float r = view.getChartAttr().indexSpacing / 2.0f;

            float paintStrokeWidth = 2;

            // Screen y grows downward, so m > n means the close sits above the open and the bar
            // rises. For example, open 10 maps to y 200 and close 11 maps to y 180. The bar draws
            // the high-low line, a left tick at the open and a right tick at the close.
            if (m > n) {
                canvas.drawLine(curX, y, curX, x, risePaint);
                canvas.drawLine(curX - (r - paintStrokeWidth), m, curX, m, risePaint);
                canvas.drawLine(curX, n, curX + (r - paintStrokeWidth), n, risePaint);
                trend = 1;
            } else if (m < n) {
                canvas.drawLine(curX, y, curX, x, fallPaint);
                canvas.drawLine(curX - (r - paintStrokeWidth), m, curX, m, fallPaint);
                canvas.drawLine(curX, n, curX + (r - paintStrokeWidth), n, fallPaint);
                trend = -1;
            } else {
                // Open equals close, so the bar is coloured by comparing the close with the
                // previous point's close. If those are also equal, the colour from the last
                // coloured bar is kept.
                if (c > point.getClosePrice()) {
                    canvas.drawLine(curX, y, curX, x, risePaint);
                    canvas.drawLine(curX - (r - paintStrokeWidth), m, curX, m, risePaint);
                    canvas.drawLine(curX, n, curX + (r - paintStrokeWidth), n, risePaint);
                    trend = 1;
                } else if (c < point.getClosePrice()) {
                    canvas.drawLine(curX, y, curX, x, fallPaint);
                    canvas.drawLine(curX - (r - paintStrokeWidth), m, curX, m, fallPaint);
                    canvas.drawLine(curX, n, curX + (r - paintStrokeWidth), n, fallPaint);

                    trend = -1;
                } else {
                    canvas.drawLine(curX, y, curX, x, trend == 1 ? risePaint : fallPaint);
                    canvas.drawLine(curX - (r - paintStrokeWidth), m, curX, m, trend == 1 ? risePaint : fallPaint);
                    canvas.drawLine(curX, n, curX + (r - paintStrokeWidth), n, trend == 1 ? risePaint : fallPaint);

                }
            }
        }

        // Same separator drawn again after the bar, so it is painted over the bar's strokes.
        if(null != curr.getxTime() && curr.getxTime().length()>0){

            canvas.drawLine(curX - 1, canvasTop,
                    curX + 2, canvasBottom, linePaint);
        }

    }

    /**
     * While the user long-presses, writes the selected point's UPPER, MID and LOWER values to 3
     * decimals, or "--" when the bands are invalid. Otherwise it writes the chart's upper bound
     * with the BOLL(20) label at (x, y) and the lower bound at the chart's full bottom.
     */
    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseChartView view, int position, float x, float y, boolean isAtLeft) {
        if (view.longPressing) {
            String text;

            IBOLL point;
            // An item that is missing or is not an IBOLL leaves point null, and nothing is drawn.
            if (view.getItemSafe(position) instanceof IBOLL) {
                point = (IBOLL)view.getItemSafe(position);
            } else {
                point = null;
            }

            if (point == null) {
                return;
            }

            // Left-aligned layout: each label starts where the previous one ends, measured with
            // the paint that drew it.
            if (isAtLeft) {
                text = StringHelper.appendTwo(StringHelper.startBuilder("UPPER:"),
                        !point.isBollValid() ? "--" : view.formatTime(point.getBu(), 3), " ");
                canvas.drawText(text, x, y, upperPaint);
                float xOffset = x + upperPaint.measureText(text);
                text = StringHelper.appendTwo(StringHelper.startBuilder("MID:"),
                        !point.isBollValid() ? "--" : view.formatTime(point.getBm(), 3), " ");
                canvas.drawText(text, xOffset, y, middlePaint);
                xOffset += middlePaint.measureText(text);
                text = StringHelper.appendTwo(StringHelper.startBuilder("LOWER:"),
                        point.isBollValid() ? view.formatTime(point.getBl(), 3) : "--", " ");
                canvas.drawText(text, xOffset, y, lowerPaint);
            } else {
                // 从右向左依次绘制 LOWER、MID、UPPER
                text = StringHelper.appendTwo(StringHelper.startBuilder("LOWER:"),
                        !point.isBollValid() ? "--" : view.formatTime(point.getBl(), 3), " ");
                // Right-aligned layout works right to left. LOWER ends twice the bottom padding
                // before startIndex. Each following label's x is moved left by its own measured
                // width, so MID sits left of LOWER and UPPER sits left of MID.
                float xOffset = view.getChartAttr().startIndex - lowerPaint.measureText(text)
                        - view.getContext().getResources().getDimension(R.dimen.bottom_chart_text_padding) * 2;
                text = StringHelper.appendTwo(
                        StringHelper.drawTextSegment(canvas, text, xOffset, y, lowerPaint).append("MID:"),
                        !point.isBollValid() ? "--" : view.formatTime(point.getBm(), 3), " ");
                xOffset -= middlePaint.measureText(text);
                text = StringHelper.appendTwo(
                        StringHelper.drawTextSegment(canvas, text, xOffset, y, middlePaint).append("UPPER:"),
                        point.isBollValid() ? view.formatTime(point.getBu(), 3) : "--", " ");
                xOffset -= upperPaint.measureText(text);
                canvas.drawText(text, xOffset, y, upperPaint);
            }
        } else {
            String text = view.formatTime(view.getChartAttr().upperBound, 3) + " BOLL(20)";
            canvas.drawText(text, x, y, textPaint);
            text = view.formatTime(view.getChartAttr().lowerBound, 3);
            canvas.drawText(text, x, view.getChartAttr().getFullBottom(), textPaint);
        }
    }



    /**
     * The upper limit is the largest of the high, close and open and the three band values. The
     * band values are read here without checking isBollValid.
     */
    @Override
    public float getMaxValue(Object point) {
        IBOLL aPoint = (IBOLL) point;
        float max = Math.max(aPoint.getHighPrice(), Math.max(aPoint.getClosePrice(), aPoint.getOpenPrice()));
        max = Math.max(max, Math.max(aPoint.getBl(), Math.max(aPoint.getBm(), aPoint.getBu())));
        return max;
    }

    @Override
    public float getMinValue(float minValue, Object point) {
        IBOLL aPoint = (IBOLL) point;
        // When the bands are invalid, the low price stands in for the band minimum, so unset band
        // values cannot pull the range down. The result is then folded with the running minValue,
        // low, close and open. For example, with minValue 9.5, low 10 and invalid bands, the
        // result is 9.5.
        float min = aPoint.isBollValid() ? Math.min(aPoint.getBl(), Math.min(aPoint.getBm(), aPoint.getBu())) : aPoint.getLowPrice();
        min = Math.min(minValue, Math.min(Math.min(aPoint.getLowPrice(), Math.min(aPoint.getClosePrice(), aPoint.getOpenPrice())),
                min));
        return min;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // A new formatter is created on each call.
        return new FixedDecimalFormatter();
    }
}
