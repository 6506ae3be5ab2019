/*
 * Draws a MACD pane: drawTranslated draws a bar from the zero level to getMa for each point, red
 * above zero and green otherwise, then joins consecutive getMad and getMaf values with lines
 * through the chart manager. drawText labels the axis with the upper bound, the lower bound and
 * their midpoint whenever chart attributes exist. During a long press it then adds DIFF, DEA and
 * MACD readouts of the selected item; otherwise it adds a fixed title. getMaxValue and getMinValue
 * give the range over getMa, getMad and getMaf, and getMinValue skips points whose isMacdValid is
 * false.
 */
package app.chart.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chart.config.ChartPeriods;
import app.chart.format2.FixedDecimalFormatter;
import app.chart.view.BaseChartView;
import app.net.StringHelper;
import app.util2.AppUtils;

import com.jd.jr.stock.kchart.R;
import com.jd.jr.stock.kchart.inter.IChartDraw;
import com.jd.jr.stock.kchart.inter.entity.IMACD;
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

import java.util.Map;

public class MacdDraw implements IChartDraw {
    public Paint deaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint difPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float lineWidth;
    public Paint macdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MacdDraw(BaseChartView view) {
        Context context = view.getContext();
        // The red and green paints fill the histogram bars; the stroke width of 2 has no effect on
        // drawRect fills.
        this.redPaint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_red));
        Paint paint = this.redPaint;
        Map<Integer, Integer> map = ChartPeriods.periodMinutes;
        paint.setStrokeWidth(2);
        this.greenPaint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_green));
        this.greenPaint.setStrokeWidth(2);
        this.difPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_ma20));
        this.deaPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_ma5));
        this.macdPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_ma10));
        this.textPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_level_three));
        this.linePaint.setColor(AppUtils.getColorCompat(context, R.color.shhxj_color_line));
        this.linePaint.setStrokeWidth(1.5f);
        float dimension = view.getContext().getResources().getDimension(R.dimen.chart_text_size);
        this.difPaint.setTextSize(dimension);
        this.deaPaint.setTextSize(dimension);
        this.macdPaint.setTextSize(dimension);
        this.textPaint.setTextSize(dimension);
        // Kept so the line stroke widths can be set back to 1.5 while the view is scaled
        // horizontally.
        this.lineWidth = 1.5f;
        this.deaPaint.setStrokeWidth(1.5f);
        this.difPaint.setStrokeWidth(1.5f);
        this.macdPaint.setStrokeWidth(1.5f);
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseChartView view, int position, float x, float y, boolean leftSide) {
        IMACD imacd = null;
        if ((view.getItemSafe(position) instanceof IMACD)) {
            imacd = (IMACD) view.getItemSafe(position);
        }
        // These axis labels are drawn before and independently of the long-press readouts, so they
        // appear in both modes.
        if (view.getChartAttr() != null) {
            // axis labels for the maximum, the minimum and the middle value
            Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
            float textHeight = fontMetrics.descent - fontMetrics.ascent;
            // Example: with ascent -20, descent 5, top -22 and bottom 6, textHeight is 25 and
            // baselineOffset is (25-6+22)/2 = 20.5, so the upper label's baseline sits 20.5 below
            // the top.
            float baselineOffset = ((textHeight - fontMetrics.bottom) - fontMetrics.top) / 2.0f;
            canvas.drawText(view.formatPrice(view.getChartAttr().upperBound), 0.0f, view.getChartAttr().getFullTop() + baselineOffset, this.textPaint);
            // The lower label is lifted by one text height so that it stays inside the bottom
            // edge.
            canvas.drawText(view.formatPrice(view.getChartAttr().lowerBound), 0.0f, (view.getChartAttr().getFullBottom() - textHeight) + baselineOffset, this.textPaint);
            int top = view.getChartAttr().getFullTop();
            // getFullBottom and top are ints, so the midpoint is truncated: 100 and 301 give 200,
            // before the offset is added and half the text height is subtracted.
            canvas.drawText(view.formatPrice((view.getChartAttr().upperBound + view.getChartAttr().lowerBound) / 2.0f), 0.0f, (((view.getChartAttr().getFullBottom() + top) / 2) + baselineOffset) - (textHeight / 2.0f), this.textPaint);
        }
        // Readouts need both a long press and an IMACD item; a long press on any other item falls
        // through to the title.
        if (view.longPressing && imacd != null) {
            if (leftSide) {
                String difText = StringHelper.startBuilder("DIFF:").append(view.formatTime(imacd.getMaf(), 3)).append(" ").toString();
                canvas.drawText(difText, x, y, this.difPaint);
                float deaX = x + this.difPaint.measureText(difText);
                String deaText = StringHelper.startBuilder("DEA:").append(view.formatTime(imacd.getMad(), 3)).append(" ").toString();
                canvas.drawText(deaText, deaX, y, this.deaPaint);
                float macdX = deaX + this.deaPaint.measureText(deaText);
                canvas.drawText(StringHelper.startBuilder("MACD:").append(view.formatTime(imacd.getMa(), 3)).append(" ").toString(), macdX, y, this.macdPaint);
                return;
            }
            // laid out right to left from the chart's right edge
            String macdText = StringHelper.startBuilder("MACD:").append(view.formatTime(imacd.getMa(), 3)).append(" ").toString();
            // MACD is placed first so that it ends twice the padding left of startIndex; DEA and
            // then DIFF are placed to the left of it, each offset by its own measured width.
            float macdX = (view.getChartAttr().startIndex - this.macdPaint.measureText(macdText)) - (view.getContext().getResources().getDimension(R.dimen.bottom_chart_text_padding) * 2.0f);
            // drawTextSegment is handed the MACD text with its position and paint, and the builder
            // it returns starts the DEA text.
            String deaText = StringHelper.drawTextSegment(canvas, macdText, macdX, y, this.macdPaint).append("DEA:").append(view.formatTime(imacd.getMad(), 3)).append(" ").toString();
            float deaX = macdX - this.deaPaint.measureText(deaText);
            String difText = StringHelper.drawTextSegment(canvas, deaText, deaX, y, this.deaPaint).append("DIFF:").append(view.formatTime(imacd.getMaf(), 3)).append(" ").toString();
            canvas.drawText(difText, deaX - this.difPaint.measureText(difText), y, this.difPaint);
            return;
        }
        // The title starts at a fixed x of 80, so the caller's x is ignored in this mode.
        canvas.drawText("MACD(12,26,9)", 80.0f, y, this.textPaint);
    }

    @Override
    public float getMaxValue(Object point) {
        IMACD imacd = (IMACD) point;
        return Math.max(imacd.getMa(), Math.max(imacd.getMad(), imacd.getMaf()));
    }

    @Override
    public float getMinValue(float min, Object point) {
        IMACD imacd = (IMACD) point;
        // An invalid point leaves the running minimum unchanged, so it cannot pull the range down.
        if (!imacd.isMacdValid()) {
            return min;
        }
        return Math.min(Math.min(Math.min(min, imacd.getMa()), imacd.getMad()), imacd.getMaf());
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return new FixedDecimalFormatter();
    }

    @Override
    public void drawTranslated(@Nullable Object lastPoint, @NonNull Object curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseChartView baseChartView, int position, int lineStartY, int lineEndY) {
        IMACD lastMacd = (IMACD) lastPoint;
        IMACD curMacd = (IMACD) curPoint;
        // A missing previous point, such as the first one drawn, skips the bar as well as the
        // lines; only the current point's validity is checked.
        if (baseChartView.getChartManager() == null || lastMacd == null || curMacd == null || !curMacd.isMacdValid()) {
            return;
        }
        if (curMacd.getxTime() != null && curMacd.getxTime().length() > 0) {
            float lineX = curX - 1.0f;
            canvas.drawLine(lineX, (float) lineStartY, curX + 2.0f, (float) lineEndY, this.linePaint);
        }
        // While the view is scaled horizontally, the line stroke widths are set back to lineWidth
        // before drawing.
        if (baseChartView.getScaleX() != 1.0f) {
            float width = this.lineWidth;
            this.deaPaint.setStrokeWidth(width);
            this.difPaint.setStrokeWidth(width);
            this.macdPaint.setStrokeWidth(width);
        }
        float ma = curMacd.getMa();
        if (baseChartView.getChartManager() != null) {
            float valueY = baseChartView.getChartManager().priceToY(ma);
            float zeroY = baseChartView.getChartManager().priceToY(0.0f);
            float halfWidth = baseChartView.getChartAttr().indexSpacing / 2.0f;
            Map<Integer, Integer> map = ChartPeriods.periodMinutes;
            // Example: with indexSpacing 10, a bar spans curX-3 to curX+3.
            float barHalfWidth = halfWidth - 2;
            // A positive getMa draws red from its y down to the zero line; zero or negative draws
            // green from the zero line down, and zero gives a bar of no height.
            if (ma > 0.0f) {
                canvas.drawRect(curX - barHalfWidth, valueY, curX + barHalfWidth, zeroY, this.redPaint);
            } else {
                canvas.drawRect(curX - barHalfWidth, zeroY, curX + barHalfWidth, valueY, this.greenPaint);
            }
        }
        // Only the DEA (getMad) and DIFF (getMaf) values are drawn as lines here; getMa appears
        // only as bars.
        baseChartView.getChartManager().drawValueLine(canvas, this.deaPaint, lastX, lastMacd.getMad(), curX, curMacd.getMad());
        baseChartView.getChartManager().drawValueLine(canvas, this.difPaint, lastX, lastMacd.getMaf(), curX, curMacd.getMaf());
    }
}
