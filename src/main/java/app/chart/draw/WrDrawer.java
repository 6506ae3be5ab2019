/*
 * Draws two WR lines of a chart view: getW6 values with ma20Paint under the label WR2, and getW10
 * values with ma5Paint under the label WR1. The constructor loads colors, text size and stroke
 * widths from resources. drawTranslated draws up to two segments for each pair of neighbouring
 * points. drawText draws the "WR(10,6)" title, or during a long press the pressed item's two
 * values. getMinValue skips invalid values, while getMaxValue compares both values as they are.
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
import com.jd.jr.stock.kchart.inter.entity.IKDJ;
import com.jd.jr.stock.kchart.inter.entity.IWR;
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

public class WrDrawer implements IChartDraw {
    /**
     * Read once from chart_line_width and written back into both line paints whenever the view's
     * horizontal scale is not 1.
     */
    public final float lineWidth;
    public Paint ma20Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint ma5Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint levelThreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WrDrawer(BaseChartView view) {
        ma20Paint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_ma20));
        ma5Paint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_ma5));
        levelThreePaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_level_three));
        linePaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_line));
        linePaint.setStrokeWidth(view.getContext().getResources().getDimensionPixelSize(R.dimen.grid_line_width));
        float textSize = view.getContext().getResources()
                .getDimension(R.dimen.chart_text_size);
        levelThreePaint.setTextSize(textSize);
        ma20Paint.setTextSize(textSize);
        ma5Paint.setTextSize(textSize);
        lineWidth = view.getContext().getResources().getDimension(R.dimen.chart_line_width);
        ma20Paint.setStrokeWidth(lineWidth);
        ma5Paint.setStrokeWidth(lineWidth);
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseChartView view, int position, float x, float y, boolean alignLeft) {
        IWR wr = null;
        // Long-press mode shows the pressed item's values; otherwise only the title is drawn.
        if (view.longPressing) {
            if (view.getItemSafe(position) instanceof IWR) {
                wr = (IWR) view.getItemSafe(position);
            } else {
                wr = null;
            }
            // An item that is not an IWR draws nothing. An invalid single value still gets a "--"
            // label.
            if (wr == null) {
                return;
            }
            // Left alignment draws WR1 at the caller's x and WR2 right after it. Measuring WR1
            // with ma20Paint gives its drawn width, because both paints get the same text size in
            // the constructor.
            if (alignLeft) {
                String text = "WR1:-- ";
                if (wr.isWr10Valid()) {
                    text = StringHelper.startBuilder("WR1:")
                            .append(view.formatTime(wr.getW10(), 3))
                            .append(" ")
                            .toString();
                }
                canvas.drawText(text, x, y, ma5Paint);
                x += ma20Paint.measureText(text);
                text = "WR2:-- ";
                if (wr.isWr6Valid()) {
                    text = StringHelper.startBuilder("WR2:")
                            .append(view.formatTime(wr.getW6(), 3))
                            .append(" ")
                            .toString();
                }
                canvas.drawText(text, x, y, ma20Paint);
            } else {
                String text = "WR2:-- ";
                if (wr.isWr6Valid()) {
                    text = StringHelper.startBuilder("WR2:")
                            .append(view.formatTime(wr.getW6(), 3))
                            .append(" ")
                            .toString();
                }
                // For example, startIndex 1000, WR2 text width 70 and padding 10 give x = 910; a
                // WR1 text 65 wide then starts at 845.
                x = view.getChartAttr().startIndex - ma5Paint.measureText(text) - view.getContext().getResources().getDimension(R.dimen.bottom_chart_text_padding) * 2;
                canvas.drawText(text, x, y, ma20Paint);
                text = "WR1:-- ";
                if (wr.isWr10Valid()) {
                    text = StringHelper.startBuilder("WR1:")
                            .append(view.formatTime(wr.getW10(), 3))
                            .append(" ")
                            .toString();
                }
                x -= ma20Paint.measureText(text);
                canvas.drawText(text, x, y, ma5Paint);
            }
        } else {
            // The title is drawn at the caller's x without any padding adjustment.
            canvas.drawText("WR(10,6)", x, y, levelThreePaint);
        }
    }

    @Override
    public void drawTranslated(@Nullable Object lastPoint, @NonNull Object curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseChartView view, int position, int layerIndex, int indexInLayer) {
        IWR lastWr = (IWR) lastPoint;
        IWR curWr = (IWR) curPoint;

        // Without a chart manager nothing is drawn, not even the tick.
        if (view.getChartManager() != null) {
            // The tick appears only for points with a non-empty time label, using layerIndex and
            // indexInLayer as its y ends.
            if (curWr.getxTime() != null && curWr.getxTime().length() > 0) {
                canvas.drawLine(curX - 1, layerIndex, curX + 2, indexInLayer, linePaint);
            }
            if (view.getScaleX() != 1) {
                ma20Paint.setStrokeWidth(lineWidth);
                ma5Paint.setStrokeWidth(lineWidth);
            }
            // Each series is gated only on the previous point's flag. lastPoint must be non-null
            // here, since its flags are read directly.
            if (lastWr.isWr6Valid()) {
                view.getChartManager().drawValueLine(canvas, ma20Paint, lastX, lastWr.getW6(), curX, curWr.getW6());
            }
            if (lastWr.isWr10Valid()) {
                view.getChartManager().drawValueLine(canvas, ma5Paint, lastX, lastWr.getW10(), curX, curWr.getW10());
            }
        }
    }

    @Override
    public float getMaxValue(Object point) {
        IWR wr = (IWR) point;
        // Both raw values are compared without a validity check, e.g. W6 at -20 and W10 at -80
        // give -20.
        return Math.max(wr.getW6(), wr.getW10());
    }

    @Override
    public float getMinValue(float minValue, Object point) {
        IWR wr = (IWR) point;
        // Starts from the caller's running minimum and lowers it only with valid values, so an
        // all-invalid point returns minValue unchanged.
        float min = minValue;
        if (wr.isWr6Valid()) {
            min = Math.min(min, wr.getW6());
        }
        if (wr.isWr10Valid()) {
            min = Math.min(min, wr.getW10());
        }
        return min;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // A new formatter is created on every call.
        return new FixedDecimalFormatter();
    }
}
