/*
 * Draws the OBV indicator of a chart view. The constructor reads colors, text size and stroke
 * widths from resources into three paints. drawTranslated is called for each pair of neighbouring
 * points and draws one segment of the line. drawText draws either the fixed "OBV(30)" title or,
 * while the view is long-pressed, the OBV value of the pressed item. getMaxValue and getMinValue
 * feed the view's value range, and ma20Paint is shared by the line and the long-press text, so it
 * holds both a stroke width and a text size.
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
import com.jd.jr.stock.kchart.inter.entity.IOBV;
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

public class ObvDrawer implements IChartDraw {
    /**
     * Read once from chart_line_width; drawTranslated writes it back into ma20Paint whenever the
     * view's horizontal scale is not 1.
     */
    public final float lineWidth;
    public Paint ma20Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint levelThreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ObvDrawer(BaseChartView view) {
        ma20Paint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_ma20));
        levelThreePaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_level_three));
        linePaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_line));
        // getDimensionPixelSize rounds the grid width to whole pixels, while the text size and
        // line width below keep the fractional values from getDimension.
        linePaint.setStrokeWidth(view.getContext().getResources().getDimensionPixelSize(R.dimen.grid_line_width));
        float textSize = view.getContext().getResources()
                .getDimension(R.dimen.chart_text_size);
        levelThreePaint.setTextSize(textSize);
        ma20Paint.setTextSize(textSize);
        lineWidth = view.getContext().getResources().getDimension(R.dimen.chart_line_width);
        ma20Paint.setStrokeWidth(lineWidth);
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseChartView view, int position, float x, float y, boolean alignLeft) {
        IOBV obv = null;
        // Long-press mode shows the pressed item's value; otherwise only the static title is
        // drawn.
        if (view.longPressing) {
            if (view.getItemSafe(position) instanceof IOBV) {
                obv = (IOBV) view.getItemSafe(position);
            }
            // An item that is not an IOBV, or one whose OBV is flagged invalid, draws nothing at
            // all.
            if (obv == null || !obv.isObvValid()) {
                return;
            }
            // 长按显示按中的数据
            String text = StringHelper.startBuilder("OBV: ")
                    .append(view.formatTime(obv.getObv(), 3))
                    .append(" ")
                    .toString();
            // The incoming x is replaced in both cases. Left alignment starts two paddings from
            // the left edge. Right alignment ends the text two paddings before startIndex, e.g.
            // startIndex 1000, text width 80 and padding 10 give x = 900.
            x = alignLeft ? view.getContext().getResources().getDimension(R.dimen.bottom_chart_text_padding) * 2 : (view.getChartAttr().startIndex - ma20Paint.measureText(text) - view.getContext().getResources().getDimension(R.dimen.bottom_chart_text_padding) * 2);
            canvas.drawText(text, x, y, ma20Paint);
        } else {
            // The title also ignores the passed x and always starts two paddings from the left.
            x = view.getContext().getResources().getDimension(R.dimen.bottom_chart_text_padding) * 2;
            canvas.drawText("OBV(30)", x, y, levelThreePaint);
        }
    }

    @Override
    public void drawTranslated(@Nullable Object lastPoint, @NonNull Object curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseChartView view, int position, int layerIndex, int indexInLayer) {
        IOBV lastObv = (IOBV) lastPoint;
        IOBV curObv = (IOBV) curPoint;
        // A segment is drawn only when both endpoints are valid. lastPoint may be null, as its
        // annotation says, and then no segment is drawn.
        if (view.getChartManager() == null || lastObv == null || !lastObv.isObvValid() || !curObv.isObvValid()) {
            return;
        }
        // A short tick is drawn only for points carrying a non-empty time label, with layerIndex
        // and indexInLayer used as its start and end y coordinates.
        if (curObv.getxTime() != null && curObv.getxTime().length() > 0) {
            canvas.drawLine(curX - 1, layerIndex, curX + 2, indexInLayer, linePaint);
        }
        if (view.getScaleX() != 1) {
            ma20Paint.setStrokeWidth(lineWidth);
        }
        // The raw OBV values of both points go to the chart manager together with the x positions
        // lastX and curX.
        view.getChartManager().drawValueLine(canvas, ma20Paint, lastX
                , lastObv.getObv(), curX
                , curObv.getObv());
    }

    @Override
    public float getMaxValue(Object point) {
        IOBV obv = (IOBV) point;
        return obv.getObv();
    }

    @Override
    public float getMinValue(float minValue, Object point) {
        IOBV obv = (IOBV) point;
        // Invalid points leave the running minimum unchanged, e.g. minValue 5 with an invalid
        // point returns 5.
        return obv.isObvValid() ? Math.min(minValue, obv.getObv()) : minValue;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // A new formatter is created on every call.
        return new FixedDecimalFormatter();
    }
}
