/*
 * Draws a K, D and J indicator pane: drawTranslated joins each pair of consecutive points with
 * three lines through the chart manager's drawValueLine, and adds a vertical line where the
 * current point has a non-empty xTime. drawText lays out K, D and J readouts of the long-pressed
 * item, left to right from x or right to left from startIndex depending on leftSide, and shows a
 * fixed title when no long press is active. getMaxValue and getMinValue give the range over all
 * three values, and getMinValue skips points whose isKdjValid is false.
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
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

public class KdjDraw implements IChartDraw {
    public Paint kPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint dPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint jPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept so the K, D and J stroke widths can be set back to this value while the view is scaled
     * horizontally.
     */
    public final float lineWidth;
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KdjDraw(BaseChartView view) {
        this.kPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_ma20));
        this.dPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_ma5));
        this.jPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_ma10));
        this.textPaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_level_three));
        this.linePaint.setColor(AppUtils.getColorCompat(view.getContext(), R.color.shhxj_color_line));
        // The grid line width is read as whole pixels, while chart_line_width below is read as a
        // float dimension.
        this.linePaint.setStrokeWidth(view.getContext().getResources().getDimensionPixelSize(R.dimen.grid_line_width));
        float dimension = view.getContext().getResources().getDimension(R.dimen.chart_text_size);
        this.textPaint.setTextSize(dimension);
        this.kPaint.setTextSize(dimension);
        this.dPaint.setTextSize(dimension);
        this.jPaint.setTextSize(dimension);
        float width = view.getContext().getResources().getDimension(R.dimen.chart_line_width);
        this.lineWidth = width;
        this.kPaint.setStrokeWidth(width);
        this.dPaint.setStrokeWidth(width);
        this.jPaint.setStrokeWidth(width);
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull BaseChartView view, int position, float x, float y, boolean leftSide) {
        IKDJ ikdj = null;
        // Values are shown only during a long press on an item that is IKDJ and valid; a long
        // press on any other item draws nothing, not even the title.
        if (view.longPressing) {
            if ((view.getItemSafe(position) instanceof IKDJ)) {
                ikdj = (IKDJ) view.getItemSafe(position);
            }
            if (ikdj != null && ikdj.isKdjValid()) {
                if (leftSide) {
                    // Each segment is drawn with its own paint, and the next one starts where the
                    // previous measured width ends, so the three readouts sit side by side in
                    // their line colours.
                    String kText = StringHelper.startBuilder("K:").append(view.formatTime(ikdj.getK(), 3)).append(" ").toString();
                    canvas.drawText(kText, x, y, this.kPaint);
                    float dX = x + this.kPaint.measureText(kText);
                    String dText = StringHelper.startBuilder("D:").append(view.formatTime(ikdj.getD(), 3)).append(" ").toString();
                    canvas.drawText(dText, dX, y, this.dPaint);
                    float jX = dX + this.dPaint.measureText(dText);
                    canvas.drawText(StringHelper.startBuilder("J:").append(view.formatTime(ikdj.getJ(), 3)).append(" ").toString(), jX, y, this.jPaint);
                    return;
                }
                // laid out right to left from the chart's right edge
                String jText = StringHelper.startBuilder("J:").append(view.formatTime(ikdj.getJ(), 3)).append(" ").toString();
                // J is placed first so that it ends twice the padding left of startIndex; D and
                // then K are placed to the left of it, each offset by its own measured width.
                float jX = (view.getChartAttr().startIndex - this.jPaint.measureText(jText)) - (view.getContext().getResources().getDimension(R.dimen.bottom_chart_text_padding) * 2.0f);
                // drawTextSegment is handed the J text with its position and paint, and the
                // builder it returns starts the D text.
                String dText = StringHelper.drawTextSegment(canvas, jText, jX, y, this.jPaint).append("D:").append(view.formatTime(ikdj.getD(), 3)).append(" ").toString();
                float dX = jX - this.dPaint.measureText(dText);
                String kText = StringHelper.drawTextSegment(canvas, dText, dX, y, this.dPaint).append("K:").append(view.formatTime(ikdj.getK(), 3)).append(" ").toString();
                canvas.drawText(kText, dX - this.kPaint.measureText(kText), y, this.kPaint);
                return;
            }
            return;
        }
        // Drawn only when no long press is active.
        canvas.drawText("  KDJ(9,3,3)", x, y, this.textPaint);
    }

    @Override
    public float getMaxValue(Object point) {
        IKDJ ikdj = (IKDJ) point;
        return Math.max(ikdj.getK(), Math.max(ikdj.getD(), ikdj.getJ()));
    }

    @Override
    public float getMinValue(float min, Object point) {
        IKDJ ikdj = (IKDJ) point;
        // An invalid point leaves the running minimum unchanged, so it cannot pull the range down.
        if (!ikdj.isKdjValid()) {
            return min;
        }
        return Math.min(Math.min(Math.min(min, ikdj.getK()), ikdj.getD()), ikdj.getJ());
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return new FixedDecimalFormatter();
    }

    @Override
    public void drawTranslated(@Nullable Object lastPoint, @NonNull Object curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseChartView baseChartView, int position, int lineStartY, int lineEndY) {
        IKDJ lastKdj = (IKDJ) lastPoint;
        IKDJ curKdj = (IKDJ) curPoint;
        // A missing previous point, such as the first one drawn, or either point being invalid,
        // skips both the vertical line and the three value lines.
        if (baseChartView.getChartManager() == null || lastKdj == null || !lastKdj.isKdjValid() || !curKdj.isKdjValid()) {
            return;
        }
        if (curKdj.getxTime() != null && curKdj.getxTime().length() > 0) {
            float lineX = curX - 1.0f;
            canvas.drawLine(lineX, (float) lineStartY, curX + 2.0f, (float) lineEndY, this.linePaint);
        }
        // While the view is scaled horizontally, the three stroke widths are set back to lineWidth
        // before drawing.
        if (baseChartView.getScaleX() != 1.0f) {
            float width = this.lineWidth;
            this.kPaint.setStrokeWidth(width);
            this.dPaint.setStrokeWidth(width);
            this.jPaint.setStrokeWidth(width);
        }
        // drawValueLine takes raw K values and x positions, so the mapping to y is left to the
        // chart manager.
        baseChartView.getChartManager().drawValueLine(canvas, this.kPaint, lastX, lastKdj.getK(), curX, curKdj.getK());
        baseChartView.getChartManager().drawValueLine(canvas, this.dPaint, lastX, lastKdj.getD(), curX, curKdj.getD());
        baseChartView.getChartManager().drawValueLine(canvas, this.jPaint, lastX, lastKdj.getJ(), curX, curKdj.getJ());
    }
}
