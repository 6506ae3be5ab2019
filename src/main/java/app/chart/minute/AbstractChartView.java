/*
 * Abstract Android view that draws a minute trend chart from state shared through the base class's
 * chartAttr and chartManager. onDraw frames the content area, then shows the no-data or loading
 * text, or scans the visible index range for the max/min values and change range, pads them, draws
 * horizontal grid lines, passes each visible point to topChartDraw under the zoom transform, and
 * overlays crosshair, time label, value labels and a touch-value popup. setChartSize must set
 * startIndex and scrollOffset before drawing, since a zero in either shows the loading text. The
 * setters only configure paints, formatters and the drawing delegate.
 */
package app.chart.minute;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.chart.config.ChartPeriods;
import app.chart.view.BaseChartView;
import app.net.StringHelper;
import app.prefs.StockUtils2;
import app.util2.AppUtils;

import com.jd.jr.stock.kchart.R;
import com.jd.jr.stock.kchart.inter.IChartDraw;
import com.jd.jr.stock.kchart.inter.entity.ITrendLine;
import com.jd.jr.stock.kchart.inter.format.IDateTimeFormatter;
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

import java.util.Map;

/**
 * 所有K线图的父View
 */
public abstract class AbstractChartView extends BaseChartView {

    /**
     * Draws the frame and horizontal grid lines; the constructor sets its colour and a 1.5 stroke,
     * and setGridLineWidth can replace that stroke.
     */
    public Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints the max/min value and percentage texts; its font metrics also size the touch-value
     * popup.
     */
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints the time label under the crosshair and the popup value; setTextSize keeps its size
     * equal to textPaint's.
     */
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used for both crosshair lines during a long press or indicator toggle.
     */
    public Paint selectedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fills the rectangles behind the time label and the popup value.
     */
    public Paint labelBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only stored and returned here; nothing in this class draws with it.
     */
    public float lineWidth;
    /**
     * Per-point drawing delegate; while null, the value range is not recomputed, no points are
     * drawn and the value and percentage labels are skipped.
     */
    public IChartDraw topChartDraw;


    public IDateTimeFormatter dateTimeFormatter;
    public IValueFormatter valueFormatter;


    /**
     * Returns early when the base constructor left chartManager or chartAttr null, leaving every
     * paint at its default colour and stroke.
     */
    public AbstractChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (chartManager == null || chartAttr == null) return;
        // With a ratio of 1, setChartSize uses epsilon unchanged as the content height.
        splitRatio = 1f;

        gridPaint.setColor(AppUtils.getColorCompat(getContext(), R.color.shhxj_color_line));
        Map<Integer, Integer> periodMinutes = ChartPeriods.periodMinutes;
        gridPaint.setStrokeWidth(1.5f);
        labelPaint.setColor(AppUtils.getColorCompat(getContext(), R.color.shhxj_color_bg_level_two));
        labelBackgroundPaint.setColor(AppUtils.getColorCompat(getContext(), R.color.shhxj_color_level_one));

    }

    @Override
    public String formatPrice(float price) {
        // Uses the pattern stored in chartAttr, so chartAttr must be non-null before any call.
        return StockUtils2.formatDecimal(price, chartAttr.decimalPattern);
    }

    @Override
    public String formatTime(float time, int period) {
        // Formats the time as a plain decimal with the price pattern; the period argument does not
        // change the result.
        return StockUtils2.formatDecimal(time, chartAttr.decimalPattern);
    }

    public Paint getBackgroundPaint() {
        return backgroundPaint;
    }

    public IDateTimeFormatter getDateTimeFormatter() {
        return dateTimeFormatter;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public Paint getSelectedLinePaint() {
        return selectedLinePaint;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    public IChartDraw getTopChartDraw() {
        return topChartDraw;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * startIndex acts as the content width and scrollOffset as the height; e.g. startIndex 1080
     * and epsilon 600 give scrollOffset 600 and contentRect (0, 0, 1080, 560), leaving 40 pixels
     * below the rect.
     */
    @Override
    public void setChartSize(int startIndex, int epsilon) {
        chartAttr.startIndex = startIndex;
        chartAttr.scrollOffset = epsilon * splitRatio;
        chartAttr.contentRect = new Rect(
                0,
                0,
                chartAttr.startIndex,
                (int) chartAttr.scrollOffset - 40);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Both guards are needed because the constructor may return before setup, leaving these
        // null.
        if (chartManager == null) return;
        if (chartAttr == null) return;

        // Paired with the restore just before super.onDraw, which undoes every transform applied
        // below.
        canvas.save();
        canvas.scale(1, 1);

        /**
         * 绘制表格边框
         */
        canvas.drawLine(
                0,
                chartAttr.getContentTop(),
                chartAttr.startIndex,
                chartAttr.getContentTop(),
                gridPaint);

        // Together with the line above, these four lines draw the bottom, left and right edges
        // across x 0 to startIndex and content top to bottom, before the data check so the frame
        // appears in every state.
        canvas.drawLine(
                0,
                chartAttr.getContentBottom(),
                chartAttr.startIndex,
                chartAttr.getContentBottom(),
                gridPaint);

        canvas.drawLine(
                0,
                chartAttr.getContentTop(),
                0,
                chartAttr.getContentBottom(),
                gridPaint);

        canvas.drawLine(
                chartAttr.startIndex,
                chartAttr.getContentTop(),
                chartAttr.startIndex,
                chartAttr.getContentBottom(),
                gridPaint);


        /**
         * 无数据展示
         */
        if (noDataMode) {
            // No-data mode wins; otherwise a zero width, height or lastIndex means size or data is
            // not ready, so the loading text is shown.
            drawCenteredText(canvas, noDataText);
        } else if (chartAttr.startIndex == 0
                || chartAttr.scrollOffset == 0
                || chartAttr.lastIndex == 0) {
            /**
             * 加载数据展示
             */
            drawCenteredText(canvas, loadingText);
        } else {
            /**
             * 可视区域的index确定
             */
            // 找到需要绘制的点的开始和结束index
            if (chartManager != null && chartAttr != null) {
                if (!longPressing && !indicatorToggled) {
                    // Outside a long press or indicator toggle the selection is cleared to -1,
                    // which the hotspot text check below rejects.
                    chartAttr.visibleCount = -1;
                }
                // mode becomes the first visible index (screen x 0) and type the last (screen x
                // startIndex), both with the zoom offset removed; the loops below treat both as
                // inclusive.
                chartAttr.mode = chartManager.findNearestIndex(chartManager.removeZoomOffset(0f));
                chartAttr.type = chartManager.findNearestIndex(chartManager.removeZoomOffset(chartAttr.startIndex));

                /**
                 * 设置maxValues start
                 */
                ITrendLine trendLine = null;
                // The first non-null item seeds max and min with its getCv and both change
                // extremes with its change range; later items widen them through topChartDraw's
                // max/min and plain max/min of the change range. Null items are skipped, and if
                // every item is null the values from the last frame remain.
                int index = chartAttr.mode;
                boolean isFirstPoint = true;
                while (index <= chartAttr.type) {
                    trendLine = (ITrendLine) getItemSafe(index);
                    if (trendLine != null) {
                        if (isFirstPoint) {
                            if (topChartDraw != null) {
                                chartAttr.unitValue = trendLine.getCv();
                                chartAttr.baseValue = trendLine.getCv();
                                chartAttr.referenceValue = trendLine.getChangeRange();
                                chartAttr.offsetTop = trendLine.getChangeRange();
                            }
                            isFirstPoint = false;
                        } else {
                            if (topChartDraw != null) {
                                chartAttr.unitValue = Math.max(chartAttr.getUnitValue(), topChartDraw.getMaxValue(trendLine));
                                chartAttr.baseValue = topChartDraw.getMinValue(chartAttr.baseValue, trendLine);

                                chartAttr.referenceValue = Math.max(chartAttr.referenceValue, trendLine.getChangeRange());
                                chartAttr.offsetTop = Math.min(chartAttr.offsetTop, trendLine.getChangeRange());
                            }
                        }
                    }
                    index++;
                }

                /**
                 * 设置上下限阈值
                 */

                if (chartAttr.getUnitValue() != chartAttr.baseValue) {
                    // Pads each side by 5% of the span; e.g. max 10.5 and min 9.5 give a pad of
                    // 0.05, so the range becomes 9.45 to 10.55.
                    float max = (chartAttr.getUnitValue() - chartAttr.baseValue) * 0.05f;
                    chartAttr.unitValue = chartAttr.getUnitValue() + max;
                    chartAttr.baseValue = chartAttr.baseValue - max;
                } else {
                    // A flat range is padded by 5% of its magnitude instead, e.g. 20 becomes 19 to
                    // 21.
                    chartAttr.unitValue =
                            chartAttr.getUnitValue()
                                    + Math.abs(chartAttr.getUnitValue() * 0.05f);
                    chartAttr.baseValue = chartAttr.baseValue
                            - Math.abs(chartAttr.baseValue * 0.05f);

                    // When both values are zero the padding is zero too, so max is forced to 1,
                    // giving a range of 0 to 1 instead of an empty one.
                    if (chartAttr.getUnitValue() == 0) {
                        chartAttr.unitValue = 1;
                    }
                }

                if (chartAttr.upperBound == chartAttr.lowerBound) {
                    // lowerBound is taken from the already-raised upperBound; e.g. both at 100
                    // give upperBound 105 and lowerBound 105 - 5.25 = 99.75.
                    chartAttr.upperBound = chartAttr.upperBound + Math.abs(chartAttr.upperBound * 0.05f);
                    chartAttr.lowerBound = chartAttr.upperBound - Math.abs(chartAttr.upperBound * 0.05f);

                    if (chartAttr.upperBound == 0) {
                        chartAttr.upperBound = 1;
                    }
                }
                // Runs only after every bound above is final, so the scale sees the padded values.
                chartAttr.updateScale();
            }

            /**
             * 绘制横向网格线
             */
            if (chartManager != null && chartAttr != null) {
                // Splits the height above the 40-pixel strip into equal rows and draws only the
                // interior lines, because the frame already covers the edges; e.g. height 600 with
                // 4 segments gives lines at 140, 280 and 420 below the top.
                float columnSpace = (chartAttr.scrollOffset - 40f) / chartAttr.segmentCount;

                float startX = columnSpace;

                for (int i = 1; i < chartAttr.segmentCount; i++) {
                    float stopY = i * startX;
                    canvas.drawLine(
                            0,
                            stopY + chartAttr.getContentTop(),
                            chartAttr.startIndex,
                            stopY + chartAttr.getContentTop(),
                            gridPaint);
                }
            }

            /**
             * 绘制图形及选择线
             */

            if (chartManager != null && chartAttr != null) {
                // Nested save so the zoom transform applies only to points and crosshair; it is
                // undone by the restore after the time label.
                canvas.save();
                // Shifts by zoom*epsilon and then scales x by zoom, so indexToX coordinates land
                // in zoomed screen space.
                canvas.translate(chartAttr.getZoom() * chartAttr.epsilon, 0f);
                canvas.scale(chartAttr.getZoom(), 1f);

                Object oPoint = null;
                float oX = 0;
                float currX = 0;
                // oPoint and oX hold the previous non-null point, so each drawTranslated call gets
                // a segment from previous to current; the first point is passed as both ends.
                int indexPoint = chartAttr.mode;
                while (indexPoint <= chartAttr.type) {
                    Object currentPoint = getItemSafe(indexPoint);
                    if (currentPoint != null) {
                        currX = chartManager.indexToX(indexPoint);

                        if (oPoint == null) {
                            oPoint = currentPoint;
                            oX = currX;
                        }

                        if (topChartDraw != null) {
                            topChartDraw.drawTranslated(oPoint, currentPoint, oX, currX, canvas,
                                    AbstractChartView.this,
                                    indexPoint,
                                    chartAttr.getContentTop(),
                                    chartAttr.getContentBottom());
                        }
                        oPoint = currentPoint;
                        oX = currX;
                    }
                    indexPoint++;
                }

                /**
                 * 绘制选择线
                 */
                if (chartManager != null) {
                    // The crosshair follows the item at visibleCount and is drawn only while
                    // long-pressing or with the indicator toggled.
                    if (longPressing || indicatorToggled) {
                        ITrendLine itemSafe = (ITrendLine) getItemSafe(chartAttr.visibleCount);
                        if (itemSafe != null) {

                            float indexX = chartManager.indexToX(chartAttr.visibleCount);
                            float y = chartAttr.touchY;

                            canvas.drawLine(
                                    indexX,
                                    chartAttr.getContentTop(),
                                    indexX,
                                    chartAttr.getContentBottom(),
                                    selectedLinePaint);

                            // The endpoints undo the transform: screen x = zoom*(x + epsilon), so
                            // -epsilon maps to 0 and startIndex/zoom - epsilon maps to startIndex,
                            // spanning the full width.
                            canvas.drawLine(
                                    -chartAttr.epsilon,
                                    y,
                                    chartAttr.startIndex / chartAttr.getZoom() + -chartAttr.epsilon,
                                    y,
                                    selectedLinePaint);

                            /**
                             * 时间文字的绘制
                             */
                            float xAxisLeftX = chartManager.indexToX(chartAttr.mode);
                            // xAxisLeftX and rightX bound the visible points, so the time label
                            // stays inside them.
                            float rightX = chartManager.indexToX(chartAttr.type);
                            float stopX = indexX;
                            String time = itemSafe.getDay();
                            Paint.FontMetrics labelFm = labelPaint.getFontMetrics();
                            float textHeight = labelFm.descent - labelFm.ascent;
                            float textWidth = labelPaint.measureText(time);
                            float baseLineX = 0;
                            float margin = 10;
                            float labelWidth = textWidth / 2.0f + margin;
                            // With textWidth 80 and margin 10, labelWidth is 50: within 50 of the
                            // left edge the label is pinned 10 past it, within 50 of the right
                            // edge it ends 10 before it, and otherwise it is centred on the
                            // crosshair.
                            if (stopX - xAxisLeftX < labelWidth) {
                                baseLineX = xAxisLeftX + margin;
                            } else if (rightX - stopX < labelWidth) {
                                baseLineX = rightX - textWidth - margin;
                            } else {
                                baseLineX = stopX - textWidth / 2.0f;
                            }
                            // The background spans the text plus the margin on each side and hangs
                            // from the content bottom by textHeight plus margin, inside the
                            // reserved strip.
                            RectF rectF = new RectF(
                                    baseLineX - margin,
                                    chartAttr.getContentBottom(),
                                    textWidth + baseLineX + margin,
                                    chartAttr.getContentBottom() + textHeight + margin
                            );
                            canvas.drawRoundRect(rectF, 0, 0, labelBackgroundPaint);
                            canvas.drawText(
                                    time,
                                    baseLineX,
                                    chartAttr.getContentBottom() + textHeight,
                                    labelPaint);
                        }
                    }
                }
                canvas.restore();
            }

            /**
             * textPaint draw string below
             */
            if (chartManager != null && chartAttr != null) {
                // baseLine is the offset added to a row's top to place text, used for the top row
                // and, after subtracting textHeight, for the bottom row.
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                float textHeight = fm.descent - fm.ascent;
                float baseLine = (textHeight - fm.bottom - fm.top) / 2;

                /**
                 * 绘制最大值、最小值及涨跌幅
                 */
                if (topChartDraw != null) {
                    // The padded maximum is drawn at the top-left corner.
                    canvas.drawText(
                            formatPrice(chartAttr.getUnitValue()),
                            0f,
                            chartAttr.getContentTop() + baseLine,
                            textPaint);


                    String baseValue = formatPrice(chartAttr.baseValue);

                    // Percentages are value*100 with pattern 0.00 plus "%", e.g. 0.0123 gives
                    // 1.23%; each right-side string is right-aligned by subtracting its measured
                    // width from startIndex.
                    String changeText = StringHelper.drawTextSegment(canvas, baseValue, 0f, chartAttr.getContentBottom() - textHeight + baseLine, textPaint)
                            .append(StockUtils2.formatDecimal(chartAttr.referenceValue * 100, "0.00")).append("%").toString();
                    float changeTextWidth = textPaint.measureText(changeText);

                    String changeRate = StringHelper.drawTextSegment(canvas, changeText, chartAttr.startIndex - changeTextWidth, chartAttr.getContentTop() + baseLine, textPaint)
                            .append(StockUtils2.formatDecimal(chartAttr.offsetTop * 100, "0.00")).append("%").toString();
                    float changeRateTextWidth = textPaint.measureText(changeRate);

                    // Completes the four corners with the last built string at the bottom-right.
                    canvas.drawText(changeRate, chartAttr.startIndex - changeRateTextWidth, chartAttr.getContentBottom() - textHeight + baseLine, textPaint);
                }


                /************************ 长按点文本数值绘图***************************/
                /************************ 移动提示线的背景左右随着移动位置改变而改变***************************/

                if (chartManager != null && chartAttr != null && (longPressing || indicatorToggled)
                        && (ITrendLine) getItemSafe(chartAttr.visibleCount) != null) {

                    // The popup shows the value at the touch height, in a box one text height tall
                    // centred on y.
                    float y = chartAttr.touchY;
                    String value = formatPrice(chartManager.yToValue(y));

                    float rect_top = -textHeight / 2;
                    float rect_bottom = textHeight / 2;
                    float rect_width = labelPaint.measureText(value);
                    float rect_top_left = 0f;
                    // Drawn outside the zoom transform, so the index x needs the zoom offset
                    // applied to compare with screen width.
                    float xHandler = chartManager.applyZoomOffset(chartManager
                            .indexToX(chartAttr.visibleCount));
                    // When the selection is in the right half the popup goes to the left edge,
                    // otherwise to the right edge, keeping it away from the crosshair.
                    if (xHandler > chartAttr.startIndex / 2) {
                        canvas.drawRoundRect(
                                new RectF(
                                        0f,
                                        rect_top + y,
                                        rect_width,
                                        rect_bottom + y),
                                0f,
                                0f,
                                labelBackgroundPaint);
                    } else {
                        rect_top_left = chartAttr.startIndex - rect_width;
                        canvas.drawRoundRect(
                                new RectF(rect_top_left,
                                        rect_top + y,
                                        chartAttr.startIndex,
                                        rect_bottom + y),
                                0f,
                                0f,
                                labelBackgroundPaint);
                    }
                    Paint.FontMetrics popupFm = textPaint.getFontMetrics();
                    // Places the baseline so the text's ascent-to-descent block is centred on y.
                    float popupTextTop = (popupFm.descent - popupFm.ascent) / 2 + y - popupFm.descent;
                    canvas.drawText(value, rect_top_left, popupTextTop, labelPaint);
                }
            }


            /************************ 热点日期提示显示 **************************/

            int flag;
            // The hotspot text follows the selected item during interaction, and otherwise the
            // last visible item.
            if (longPressing || indicatorToggled) {
                flag = chartAttr.visibleCount;
            } else {
                flag = chartAttr.type;
            }
            if (chartManager != null && chartAttr != null) {
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                float textHeight = fm.descent - fm.ascent;
                float baseLine = (textHeight - fm.bottom - fm.top) / 2;

                float indexX = getChartManager().applyZoomOffset(
                        getChartManager().indexToX(
                                flag));
                // isRight tells the delegate whether the item sits in the right half of the view.
                boolean isRight = indexX > getChartAttr().startIndex / 2;
                // Only indexes from 0 up to lastIndex - 1 are drawn, so the -1 selection after a
                // reset is skipped.
                if (flag >= 0 && flag < chartAttr.lastIndex) {
                    if (topChartDraw != null) {
                        topChartDraw.drawText(canvas,
                                AbstractChartView.this,
                                flag,
                                0,
                                chartAttr.getContentTop() + baseLine - textHeight,
                                isRight);
                    }
                }
            }
        }
        // Matches the save at the start of drawing before the base view draws.
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reapplies the current scroll offset after each size change.
        setTranslateScrollX(scrollOffset);

        if (chartAttr != null && chartManager != null) {
            // Integer spacing from the width; e.g. 1080 in portrait gives 1080/60 = 18, and 1080
            // in landscape gives 13.
            chartAttr.indexSpacing = chartAttr.startIndex / (isLandscape() ? 80 : 60);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only recolours the paint and does not call the View implementation.
        backgroundPaint.setColor(color);
    }

    public void setDateTimeFormatter(IDateTimeFormatter mDateTimeFormatter) {
        this.dateTimeFormatter = mDateTimeFormatter;
    }

    public void setGridLineWidth(float width) {
        // Replaces the 1.5 stroke set in the constructor.
        this.gridPaint.setStrokeWidth(width);
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    /**
     * 设置选择线的颜色
     */
    public void setSelectedLineColor(int color) {
        this.selectedLinePaint.setColor(color);
    }

    /**
     * 设置选中线宽度
     */
    public void setSelectedLineWidth(float width) {
        this.selectedLinePaint.setStrokeWidth(width);
    }

    /**
     * 设置文字颜色
     */
    public void setTextColor(int color) {
        this.textPaint.setColor(color);
    }

    public void setTextSize(float textSize) {
        // Both paints get the same size, so the popup and time label match the value text.
        this.textPaint.setTextSize(textSize);
        this.labelPaint.setTextSize(textSize);
    }

    public void setTopChartDraw(IChartDraw mTopChartDraw) {
        this.topChartDraw = mTopChartDraw;
    }

    public void setValueFormatter(IValueFormatter mValueFormatter) {
        this.valueFormatter = mValueFormatter;
    }
}
