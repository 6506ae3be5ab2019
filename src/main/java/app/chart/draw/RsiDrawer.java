/*
 * Draws the three RSI lines of a chart view, each with its own paint: ma20Paint for RSI6, ma5Paint
 * for RSI12 and ma10Paint for RSI24. The constructor sets colors, text sizes and stroke widths
 * from resources. drawTranslated is called for each pair of neighbouring points and draws up to
 * three segments. drawText draws the "RSI(6,12,24)" title, or during a long press the pressed
 * item's three values. getMaxValue and getMinValue give the value range, with invalid values
 * counted as 0 or skipped.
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
import com.jd.jr.stock.kchart.inter.entity.IRSI;
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

public class RsiDrawer implements IChartDraw {
    /**
     * Read once from chart_line_width and written back into all three line paints whenever the
     * view's horizontal scale is not 1.
     */
    public final float lineWidth;
    public Paint ma20Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint ma5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint ma10Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint levelThreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RsiDrawer(BaseChartView view) {
        ma20Paint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_ma20));
        ma5Paint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_ma5));
        ma10Paint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_ma10));
        levelThreePaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_level_three));
        linePaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_line));
        linePaint.setStrokeWidth(view.getContext().getResources().getDimensionPixelSize(R.dimen.grid_line_width));
        float textSize = view.getContext().getResources().getDimension(R.dimen.chart_text_size);
        ma20Paint.setTextSize(textSize);
        ma5Paint.setTextSize(textSize);
        ma10Paint.setTextSize(textSize);
        levelThreePaint.setTextSize(textSize);
        lineWidth = view.getContext().getResources().getDimension(R.dimen.chart_line_width);
        ma20Paint.setStrokeWidth(lineWidth);
        ma5Paint.setStrokeWidth(lineWidth);
        ma10Paint.setStrokeWidth(lineWidth);
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseChartView view, int position, float x, float y, boolean alignLeft) {
        IRSI rsi = null;
        // Long-press mode shows the pressed item's values; otherwise only the title is drawn.
        if (view.longPressing) {
            if (view.getItemSafe(position) instanceof IRSI) {
                rsi = (IRSI) view.getItemSafe(position);
            } else {
                rsi = null;
            }
            // An item that is not an IRSI draws nothing. Individual invalid values still produce a
            // label.
            if (rsi == null) {
                return;
            }
            // Left alignment starts at the caller's x and advances by each drawn text's width, so
            // the labels run RSI6, RSI12, RSI24 from left to right.
            if (alignLeft) {
                // An invalid value keeps this "--" placeholder; every label ends in a space that
                // separates it from the next one.
                String text = "RSI6:-- ";
                if (rsi.isRsi6Valid()) {
                    text = StringHelper.startBuilder("RSI6:")
                            .append(view.formatTime(rsi.getRsi6(), 3))
                            .append(" ")
                            .toString();
                }
                canvas.drawText(text, x, y, ma20Paint);
                x += ma20Paint.measureText(text);
                text = "RSI12:-- ";
                if (rsi.isRsi12Valid()) {
                    text = StringHelper.startBuilder("RSI12:")
                            .append(view.formatTime(rsi.getRsi12(), 3))
                            .append(" ")
                            .toString();
                }
                canvas.drawText(text, x, y, ma5Paint);
                x += ma5Paint.measureText(text);

                text = "RSI24:-- ";
                if (rsi.isRsi24Valid()) {
                    text = StringHelper.startBuilder("RSI24:")
                            .append(view.formatTime(rsi.getRsi24(), 3))
                            .append(" ")
                            .toString();
                }
                canvas.drawText(text, x, y, ma10Paint);
            } else {
                // Right alignment builds leftward from the right edge. RSI24 is placed first, then
                // RSI12 and RSI6 are each shifted left by their own width, which keeps the same
                // on-screen order as the left-aligned case.
                String text = "RSI24:-- ";
                if (rsi.isRsi24Valid()) {
                    text = StringHelper.startBuilder("RSI24:")
                            .append(view.formatTime(rsi.getRsi24(), 3))
                            .append(" ")
                            .toString();
                }
                // RSI24 ends two paddings before startIndex, e.g. startIndex 1000, text width 90
                // and padding 10 give x = 890; an RSI12 text 85 wide then starts at 805.
                x = view.getChartAttr().startIndex - ma10Paint.measureText(text) - view.getContext().getResources().getDimension(R.dimen.bottom_chart_text_padding) * 2;
                canvas.drawText(text, x, y, ma10Paint);

                text = "RSI12:-- ";
                if (rsi.isRsi12Valid()) {
                    text = StringHelper.startBuilder("RSI12:")
                            .append(view.formatTime(rsi.getRsi12(), 3))
                            .append(" ")
                            .toString();
                }
                x -= ma5Paint.measureText(text);
                canvas.drawText(text, x, y, ma5Paint);

                text = "RSI6:-- ";
                if (rsi.isRsi6Valid()) {
                    text = StringHelper.startBuilder("RSI6:")
                            .append(view.formatTime(rsi.getRsi6(), 3))
                            .append(" ")
                            .toString();
                }
                x -= ma20Paint.measureText(text);
                canvas.drawText(text, x, y, ma20Paint);
            }
        } else {
            // The title is drawn at the caller's x without any padding adjustment.
            canvas.drawText("RSI(6,12,24)", x, y, levelThreePaint);
        }
    }

    @Override
    public void drawTranslated(@Nullable Object lastPoint, @NonNull Object curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseChartView view, int position, int layerIndex, int indexInLayer) {
        IRSI lastRsi = (IRSI) lastPoint;
        IRSI curRsi = (IRSI) curPoint;
        // Without a chart manager nothing is drawn, not even the tick.
        if (view.getChartManager() != null) {
            // A short tick is drawn only for points with a non-empty time label; layerIndex and
            // indexInLayer serve as its start and end y coordinates.
            if (curRsi.getxTime() != null && curRsi.getxTime().length() > 0) {
                canvas.drawLine(curX - 1, layerIndex, curX + 2, indexInLayer, linePaint);
            }
            if (view.getScaleX() != 1) {
                ma20Paint.setStrokeWidth(lineWidth);
                ma5Paint.setStrokeWidth(lineWidth);
                ma10Paint.setStrokeWidth(lineWidth);
            }
            // Each series is gated only on the previous point's flag. lastPoint must be non-null
            // here, because its flags are read without a null check.
            if (lastRsi.isRsi6Valid()) {
                view.getChartManager().drawValueLine(canvas, ma20Paint, lastX, lastRsi.getRsi6(), curX, curRsi.getRsi6());
            }
            if (lastRsi.isRsi12Valid()) {
                view.getChartManager().drawValueLine(canvas, ma5Paint, lastX, lastRsi.getRsi12(), curX, curRsi.getRsi12());
            }
            if (lastRsi.isRsi24Valid()) {
                view.getChartManager().drawValueLine(canvas, ma10Paint, lastX, lastRsi.getRsi24(), curX, curRsi.getRsi24());
            }
        }
    }

    @Override
    public float getMaxValue(Object point) {
        // For example, RSI6 invalid, RSI12 at 45 and RSI24 at 60 give 60; if all three are invalid
        // the result is 0.
        IRSI rsi = (IRSI) point;
        // invalid values count as 0
        return Math.max(rsi.isRsi6Valid() ? rsi.getRsi6() : 0,
                Math.max(rsi.isRsi12Valid() ? rsi.getRsi12() : 0, rsi.isRsi24Valid() ? rsi.getRsi24() : 0));
    }

    @Override
    public float getMinValue(float minValue, Object point) {
        IRSI rsi = (IRSI) point;
        // Starts from the caller's running minimum and lowers it only with valid values, so an
        // all-invalid point returns minValue unchanged.
        float min = minValue;
        if (rsi.isRsi6Valid()) {
            min = Math.min(min, rsi.getRsi6());
        }
        if (rsi.isRsi12Valid()) {
            min = Math.min(min, rsi.getRsi12());
        }
        if (rsi.isRsi24Valid()) {
            min = Math.min(min, rsi.getRsi24());
        }
        return min;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // A new formatter is created on every call.
        return new FixedDecimalFormatter();
    }
}
