/*
 * Draws a two-pane K-line chart: a price pane over an indicator pane, with grid, time axis,
 * price-gap band, high and low markers, crosshair and value tags. onDraw reads the shared
 * chartAttr and chartManager state from the base view. It first derives the visible index range
 * and the value ranges of both panes, then stores them back into chartAttr. It then calls
 * updateScale and hands each visible item to the pluggable topChartDraw and bottomChartDraw. Touch
 * state (longPressing, indicatorToggled, visibleCount, textSize) decides whether a selection is
 * drawn; the setters swap drawers, formatters and text sizes.
 */
package app.chart.minute;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.chart.config.ChartPeriods;
import app.chart.draw.CandleDraw;
import app.chart.draw.KdjDraw;
import app.chart.draw.MacdDraw;
import app.chart.format2.FixedDecimalFormatter;
import app.chart.manager.ChartConfig;
import app.chart.view.BaseChartView;
import app.prefs.StockUtils2;
import app.util.CommonUtils;

import com.jd.jr.stock.kchart.R;
import com.jd.jr.stock.kchart.bean.GapPointBean;
import com.jd.jr.stock.kchart.inter.IChartDraw;
import com.jd.jr.stock.kchart.inter.entity.IKLine;
import com.jd.jr.stock.kchart.inter.format.IDateTimeFormatter;
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

import java.util.Map;

/**
 * Holds its drawing state in public fields that the drawers can read back through the getters,
 * because each drawer receives this view in drawTranslated and drawText.
 */
public abstract class BaseKLineView extends BaseChartView {
    /**
     * Paint flag 1 is Paint.ANTI_ALIAS_FLAG. labelPaint draws the text inside the crosshair date
     * box and the value tag, and boxPaint fills those boxes.
     */
    public Paint labelPaint = new Paint(1);
    public Paint boxPaint = new Paint(1);
    public Paint selectedLinePaint = new Paint(1);
    public Paint gapPaint = new Paint(1);
    /**
     * Only stored and returned here; nothing in this class draws with it.
     */
    public float lineWidth;
    public Paint linePaint = new Paint(1);
    public IDateTimeFormatter dateTimeFormatter;
    public IChartDraw topChartDraw;
    public IChartDraw bottomChartDraw;
    public Paint textPaint = new Paint(1);
    public IValueFormatter valueFormatter;
    /**
     * Visible-item indices of the highest high and the lowest low, found while the candles are
     * drawn. They are only assigned inside onDraw and are never reset there, so a value carries
     * over from an earlier frame when nothing visible matches.
     */
    public int maxIndex = -1;
    public int minIndex = -1;
    /**
     * Rebuilt on every full draw by the backward scan in onDraw; it stays null when no gap is
     * found.
     */
    public GapPointBean gapPoint = null;

    public BaseKLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    public BaseKLineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initPaints();
    }

    /**
     * Runs from both constructors and depends on the base constructor having created chartManager
     * and chartAttr; when either is null, every paint keeps its default colour.
     */
    private void initPaints() {
        if (chartManager != null && chartAttr != null) {
            Map<Integer, Integer> map = ChartPeriods.periodMinutes;
            // These 15 pixels are later turned into a value offset (padding times unitPerPixel) so
            // that the top and bottom price labels show the values at the real pane edges.
            chartAttr.padding = 15;
            chartAttr.lineCount = (int) getResources().getDimension(R.dimen.chart_top_padding);
            linePaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_line));
            // The 1.5 stroke matches the 0.75 offsets in onDraw, which are half of it, so the
            // border lines stay fully inside the view.
            linePaint.setStrokeWidth(1.5f);
            this.labelPaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_bg_level_two));
            this.boxPaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_blue));
            this.textPaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_level_three));
            this.gapPaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_bg_level_one));
            this.selectedLinePaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_blue));
            this.selectedLinePaint.setStrokeWidth(1.5f);
        }
    }

    @Override
    public String formatPrice(float value) {
        // Uses the decimal pattern held in chartAttr, so every price label and price tag follows
        // the current instrument's precision.
        return StockUtils2.formatDecimal(value, this.chartAttr.decimalPattern);
    }

    @Override
    public String formatTime(float value, int formatType) {
        // Installs a FixedDecimalFormatter on first use, and it stays in place. A formatter set
        // later through setValueFormatter replaces it.
        if (getValueFormatter() == null) {
            setValueFormatter(new FixedDecimalFormatter());
        }
        return getValueFormatter().format(value, formatType);
    }

    public IDateTimeFormatter getDateTimeFormatter() {
        return dateTimeFormatter;
    }

    /**
     * Reports chartAttr.lastIndex as the count and 0 before chartAttr exists; onDraw uses the same
     * lastIndex as the exclusive upper limit for a selectable index.
     */
    public int getItemCount() {
        if (this.chartAttr == null) {
            return 0;
        }
        return this.chartAttr.lastIndex;
    }

    public float getLineWidth() {
        return this.lineWidth;
    }

    public Paint getSelectedLinePaint() {
        return this.selectedLinePaint;
    }

    public Paint getTextPaint() {
        return this.textPaint;
    }

    public float getTextSize() {
        return this.textPaint.getTextSize();
    }

    public IChartDraw getTopChartDraw() {
        return this.topChartDraw;
    }

    public IValueFormatter getValueFormatter() {
        return this.valueFormatter;
    }

    /**
     * Order matters. The value ranges and pixelScale must be computed before the grid, gap band,
     * series and labels, because all of those map values to y through them. Each canvas.save here
     * has a matching restore, and the outer one wraps the whole frame.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (this.chartManager != null) {
            ChartConfig config = this.chartAttr;
            if (config != null) {
                canvas.save();
                canvas.scale(1.0f, 1.0f);
                Map<Integer, Integer> periods = ChartPeriods.periodMinutes;
                // startIndex serves as the right edge of every horizontal line. The lines sit at
                // the content top and bottom, 15 pixels inside each of those edges, and at the
                // full top and bottom of the lower pane.
                float topBorder = this.chartAttr.getContentTop() + 0.75f;
                canvas.drawLine(0.0f, topBorder, (float) this.chartAttr.startIndex, topBorder, this.linePaint);
                float topInner = this.chartAttr.getContentTop() + 15.0f;
                canvas.drawLine(0.0f, topInner, (float) this.chartAttr.startIndex, topInner, this.linePaint);
                float contentBottom = this.chartAttr.getContentBottom();
                canvas.drawLine(0.0f, contentBottom, (float) this.chartAttr.startIndex, contentBottom, this.linePaint);
                float bottomInner = this.chartAttr.getContentBottom() - 15.0f;
                canvas.drawLine(0.0f, bottomInner, (float) this.chartAttr.startIndex, bottomInner, this.linePaint);
                float fullTop = this.chartAttr.getFullTop();
                canvas.drawLine(0.0f, fullTop, (float) this.chartAttr.startIndex, fullTop, this.linePaint);
                float fullBottom = this.chartAttr.getFullBottom();
                canvas.drawLine(0.0f, fullBottom, (float) this.chartAttr.startIndex, fullBottom, this.linePaint);
                // The left and right vertical borders run from the top of the price pane to the
                // bottom of the indicator pane, inset by half the stroke width.
                canvas.drawLine(0.75f, this.chartAttr.getContentTop(), 0.75f, this.chartAttr.getFullBottom(), this.linePaint);
                canvas.drawLine(((float) this.chartAttr.startIndex) - 0.75f, this.chartAttr.getContentTop(), ((float) this.chartAttr.startIndex) - 0.75f, this.chartAttr.getFullBottom(), this.linePaint);
                // The empty message needs both an empty list and noDataMode. Without noDataMode,
                // an empty list falls into the loading branch below, as does a zero width or a
                // zero scrollOffset.
                if (this.chartAttr.lastIndex == 0 && this.noDataMode) {
                    drawCenteredText(canvas, this.noDataText);
                } else if (this.chartAttr.startIndex == 0 || this.chartAttr.scrollOffset == 0.0f || this.chartAttr.lastIndex == 0) {
                    drawCenteredText(canvas, this.loadingText);
                } else {
                    boolean isFirst = true;
                    if (!(this.chartManager == null || this.chartAttr == null)) {
                        // Without touch interaction nothing is selected.
                        if (!this.longPressing && !this.indicatorToggled) {
                            this.chartAttr.visibleCount = -1;
                        }
                        // mode and type are the nearest item indices at the left edge (x 0) and
                        // right edge (x startIndex) once the zoom offset is removed. Every loop
                        // below walks the inclusive range mode..type.
                        this.chartAttr.mode = this.chartManager.findNearestIndex(this.chartManager.removeZoomOffset(0.0f));
                        this.chartAttr.type = this.chartManager.findNearestIndex(this.chartManager.removeZoomOffset((float) this.chartAttr.startIndex));
                        // getItemSafe can return null, and null items are skipped, so "first"
                        // means the first non-null visible item, not index mode.
                        for (int index = this.chartAttr.mode; index <= this.chartAttr.type; index++) {
                            IKLine item = (IKLine) getItemSafe(index);
                            if (item != null) {
                                float highPrice = item.getHighPrice();
                                float lowPrice = item.getLowPrice();
                                // The first non-null item only seeds the ranges. The top pane
                                // starts from its high and low, and the bottom bounds start from
                                // its indicator max and min.
                                if (isFirst) {
                                    // unitValue and baseValue track the top drawer's max and min,
                                    // which can include its indicator lines. offsetBottom and
                                    // rangeValue track only the raw high and low, and are later
                                    // used to locate the extreme candles.
                                    if (this.topChartDraw != null) {
                                        this.chartAttr.unitValue = highPrice;
                                        this.chartAttr.baseValue = lowPrice;
                                        this.chartAttr.offsetBottom = highPrice;
                                        this.chartAttr.rangeValue = lowPrice;
                                    }
                                    if (this.bottomChartDraw != null) {
                                        // The ±2.14748365E9 seeds act as minus and plus infinity,
                                        // so the first item's own indicator values win. This
                                        // assumes getMinValue returns the smaller of its seed and
                                        // the item's values.
                                        this.chartAttr.upperBound = Math.max(-2.14748365E9f, this.bottomChartDraw.getMaxValue(item));
                                        this.chartAttr.lowerBound = this.bottomChartDraw.getMinValue(2.14748365E9f, item);
                                        if (this.bottomChartDraw instanceof MacdDraw) {
                                            // Example: upper 3 and lower -5 give bound 5, so the
                                            // pane becomes -5..5 and zero sits in the middle.
                                            float bound = Math.max(Math.abs(this.chartAttr.upperBound), Math.abs(this.chartAttr.lowerBound));
                                            this.chartAttr.upperBound = bound;
                                            this.chartAttr.lowerBound = -bound;
                                        }
                                    }
                                    isFirst = false;
                                } else {
                                    if (this.topChartDraw != null) {
                                        // Both bounds only widen. Example: a range of 9.8..10.4
                                        // and an item whose drawer max and min are 10.6 and 9.9
                                        // give 9.8..10.6.
                                        this.chartAttr.unitValue = Math.max(this.chartAttr.getUnitValue(), this.topChartDraw.getMaxValue(item));
                                        this.chartAttr.baseValue = this.topChartDraw.getMinValue(this.chartAttr.baseValue, item);
                                        // A zero running high is lifted to 1 before the max. For
                                        // all-zero prices offsetBottom ends at 1, which no real
                                        // high matches.
                                        if (this.chartAttr.offsetBottom == 0.0f) {
                                            this.chartAttr.offsetBottom = 1.0f;
                                        }
                                        this.chartAttr.offsetBottom = Math.max(this.chartAttr.offsetBottom, highPrice);
                                        this.chartAttr.rangeValue = Math.min(this.chartAttr.rangeValue, lowPrice);
                                    }
                                    if (this.bottomChartDraw != null) {
                                        if (this.bottomChartDraw instanceof MacdDraw) {
                                            // MACD is drawn symmetric around zero.
                                            float max = Math.max(this.chartAttr.upperBound, this.bottomChartDraw.getMaxValue(item));
                                            // Example: upper 2, lower -2, and an item with max 1.5
                                            // and min -3. max stays 2 and minValue becomes -3;
                                            // |-3| is larger, so the pane becomes -3..3.
                                            float minValue = this.bottomChartDraw.getMinValue(this.chartAttr.lowerBound, item);
                                            if (Math.abs(max) > Math.abs(minValue)) {
                                                this.chartAttr.upperBound = Math.abs(max);
                                                this.chartAttr.lowerBound = -Math.abs(max);
                                            } else {
                                                this.chartAttr.upperBound = Math.abs(minValue);
                                                this.chartAttr.lowerBound = -Math.abs(minValue);
                                            }
                                        } else {
                                            this.chartAttr.upperBound = Math.max(this.chartAttr.upperBound, this.bottomChartDraw.getMaxValue(item));
                                            if (this.bottomChartDraw != null) {
                                                this.chartAttr.lowerBound = this.bottomChartDraw.getMinValue(this.chartAttr.lowerBound, item);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A flat price range would make the value-to-pixel scale divide by zero,
                        // so equal bounds are spread by 5%. Example: both 10 give 9.5..10.5. Both
                        // 0 stay 0, and unitValue is then forced to 1, giving 0..1.
                        if (this.chartAttr.getUnitValue() != this.chartAttr.baseValue) {
                            this.chartAttr.unitValue = this.chartAttr.getUnitValue();
                            this.chartAttr.baseValue = this.chartAttr.baseValue;
                        } else {
                            this.chartAttr.unitValue = this.chartAttr.getUnitValue() + Math.abs(this.chartAttr.getUnitValue() * 0.05f);
                            this.chartAttr.baseValue -= Math.abs(this.chartAttr.baseValue * 0.05f);
                            if (this.chartAttr.getUnitValue() == 0.0f) {
                                this.chartAttr.unitValue = 1.0f;
                            }
                        }
                        // Same guard for the indicator pane, but lowerBound is taken from the
                        // already raised upperBound. Example: both 10 give upper 10.5 and lower
                        // 10.5 − 0.525 = 9.975. Both 0 give 0..1.
                        if (this.chartAttr.upperBound == this.chartAttr.lowerBound) {
                            this.chartAttr.upperBound = this.chartAttr.upperBound + Math.abs(this.chartAttr.upperBound * 0.05f);
                            this.chartAttr.lowerBound = this.chartAttr.upperBound - Math.abs(this.chartAttr.upperBound * 0.05f);
                            if (this.chartAttr.upperBound == 0.0f) {
                                this.chartAttr.upperBound = 1.0f;
                            }
                        }
                        // Called only after both ranges are final, so whatever it derives from
                        // them sees this frame's values.
                        this.chartAttr.updateScale();
                        Rect fullRect = this.chartAttr.fullRect;
                        int usableHeight;
                        if (fullRect == null) {
                            usableHeight = 0;
                        } else {
                            usableHeight = fullRect.height();
                            Map<Integer, Integer> heightPeriods = ChartPeriods.periodMinutes;
                            usableHeight -= 30;
                        }
                        // pixelScale is pixels per indicator unit, over the pane height less 30.
                        // Example: a height of 230 and a range of -3..3 give 200 / 6 ≈ 33.3. A
                        // null fullRect gives 0, which puts every indicator level on the pane
                        // bottom.
                        this.chartAttr.pixelScale = (((float) usableHeight) * 1.0f) / (this.chartAttr.upperBound - this.chartAttr.lowerBound);
                    }
                    if (!(this.chartManager == null || this.chartAttr == null)) {
                        Map<Integer, Integer> gridPeriods = ChartPeriods.periodMinutes;
                        // Three inner grid lines at the middle of the price pane and one step
                        // above and below it. Example: scrollOffset 433 gives a step of (433 − 3 −
                        // 30) / 4 = 100.
                        float gridStep = ((this.chartAttr.scrollOffset - 3.0f) - 30.0f) / 4.0f;
                        int contentTopPx = this.chartAttr.getContentTop();
                        float middle = ((float) (this.chartAttr.getContentHeight() / 2)) + ((float) contentTopPx);
                        float upperGrid = middle - gridStep;
                        canvas.drawLine(0.0f, upperGrid, (float) this.chartAttr.startIndex, upperGrid, this.linePaint);
                        canvas.drawLine(0.0f, middle, (float) this.chartAttr.startIndex, middle, this.linePaint);
                        float lowerGrid = middle + gridStep;
                        canvas.drawLine(0.0f, lowerGrid, (float) this.chartAttr.startIndex, lowerGrid, this.linePaint);
                        if (this.bottomChartDraw instanceof KdjDraw) {
                            Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
                            float textHeight = metrics.descent - metrics.ascent;
                            float baselineOffset = (textHeight - metrics.bottom) - metrics.top;
                            if (this.chartAttr.lowerBound < 20.0f) {
                                // Each KDJ reference level is drawn only when it lies above
                                // lowerBound, at fullBottom minus its distance from lowerBound in
                                // pixels. Example: lower 0, pixelScale 2 and fullBottom 500 put 20
                                // at y 460.
                                float y20 = this.chartAttr.getFullBottom() - ((20.0f - this.chartAttr.lowerBound) * this.chartAttr.pixelScale);
                                canvas.drawLine(0.0f, y20, (float) this.chartAttr.startIndex, y20, this.linePaint);
                                // The label starts at the left border and is shifted by half the
                                // baseline offset minus half the text height, so it sits on its
                                // line.
                                canvas.drawText("20", 0.0f, (y20 + (baselineOffset / 2.0f)) - (textHeight / 2.0f), this.textPaint);
                            }
                            if (this.chartAttr.lowerBound < 50.0f) {
                                float y50 = this.chartAttr.getFullBottom() - ((50.0f - this.chartAttr.lowerBound) * this.chartAttr.pixelScale);
                                canvas.drawLine(0.0f, y50, (float) this.chartAttr.startIndex, y50, this.linePaint);
                                canvas.drawText("50", 0.0f, (y50 + (baselineOffset / 2.0f)) - (textHeight / 2.0f), this.textPaint);
                            }
                            if (this.chartAttr.lowerBound < 80.0f) {
                                float y80 = this.chartAttr.getFullBottom() - ((80.0f - this.chartAttr.lowerBound) * this.chartAttr.pixelScale);
                                canvas.drawLine(0.0f, y80, (float) this.chartAttr.startIndex, y80, this.linePaint);
                                canvas.drawText("80", 0.0f, (y80 + (baselineOffset / 2.0f)) - (textHeight / 2.0f), this.textPaint);
                            }
                        } else if (this.bottomChartDraw instanceof MacdDraw) {
                            // Because the MACD bounds are symmetric, the distance from lowerBound
                            // to zero equals upperBound, so this y is the zero level.
                            float zeroLineY = this.chartAttr.getFullBottom() - (this.chartAttr.upperBound * this.chartAttr.pixelScale);
                            canvas.drawLine(0.0f, zeroLineY, (float) this.chartAttr.startIndex, zeroLineY, this.linePaint);
                        }
                    }
                    canvas.save();
                    // The time-axis pass shifts the canvas by epsilon times zoom but does not
                    // scale it. That is why every x here is indexToX times zoom, while the series
                    // pass below scales the canvas instead.
                    canvas.translate(this.chartAttr.epsilon * this.chartAttr.getZoom(), 0.0f);
                    float axisStartX = this.chartManager.indexToX(this.chartAttr.mode) * this.chartAttr.getZoom();
                    float axisEndX = this.chartManager.indexToX(this.chartAttr.type) * this.chartAttr.getZoom();
                    for (int index = this.chartAttr.mode; index <= this.chartAttr.type; index++) {
                        IKLine item = (IKLine) getItemSafe(index);
                        if (item != null) {
                            float x = this.chartManager.indexToX(index) * this.chartAttr.getZoom();
                            // Only items carrying a non-empty xTime get a separator. It is split
                            // around the candle, from the pane top down to the high and from the
                            // low down to the pane bottom, so it never crosses the candle body.
                            if (item.getxTime() != null && item.getxTime().length() > 0) {
                                float highY = getChartManager().valueToY(item.getHighPrice());
                                float lowY = getChartManager().valueToY(item.getLowPrice());
                                float top = this.chartAttr.getContentTop();
                                canvas.drawLine(x, top, x, highY, this.linePaint);
                                canvas.drawLine(x, lowY, x, this.chartAttr.getContentBottom(), this.linePaint);
                                float textLeft = x - (this.textPaint.measureText(item.getxTime()) / 2.0f);
                                // The label is centred on the separator, 30 pixels below the price
                                // pane, and is drawn only when both of its ends lie strictly
                                // between the first and last visible item positions.
                                if (textLeft > axisStartX && (this.textPaint.measureText(item.getxTime()) / 2.0f) + x < axisEndX) {
                                    canvas.drawText(item.getxTime(), textLeft, ((float) this.chartAttr.getContentBottom()) + 30.0f, this.textPaint);
                                }
                            }
                        }
                    }
                    canvas.restore();
                    // Scan backwards from the last visible item for the most recent price gap.
                    this.gapPoint = null;
                    float highest = 0.0f;
                    float lowest = 0.0f;
                    // The scan runs from newest to oldest and stops at the first gap. highest and
                    // lowest hold the price range of every newer item already seen; an older item
                    // entirely above or below that range leaves an unfilled gap.
                    for (int index = this.chartAttr.type; index >= this.chartAttr.mode && this.gapPoint == null; index--) {
                        IKLine item = (IKLine) getItemSafe(index);
                        if (item != null) {
                            int first = this.chartAttr.mode;
                            int last = this.chartAttr.type;
                            float high = item.getHighPrice();
                            float low = item.getLowPrice();
                            GapPointBean bean;
                            if (index == last) {
                                lowest = low;
                                bean = null;
                                highest = high;
                            } else if (low > highest) {
                                bean = new GapPointBean(index - first, low, highest);
                            } else if (high < lowest) {
                                bean = new GapPointBean(index - first, lowest, high);
                            } else {
                                // With no gap, the newer range grows to include this item, so the
                                // next older item is compared with everything after it.
                                if (low < lowest) {
                                    lowest = low;
                                }
                                if (high > highest) {
                                    highest = high;
                                }
                                bean = null;
                            }
                            this.gapPoint = bean;
                        }
                    }
                    if (this.gapPoint != null) {
                        float gapX = this.chartManager.indexToX(this.gapPoint.position);
                        // A zero price maps to the price-pane bottom instead of through valueToY.
                        // The band runs from half an item spacing right of the gap item to the
                        // right edge of the content rectangle.
                        float gapTop = this.gapPoint.maxPrice == 0.0f ? (float) this.chartAttr.getContentBottom() : getChartManager().valueToY(this.gapPoint.maxPrice);
                        float gapBottom = this.gapPoint.minPrice == 0.0f ? (float) this.chartAttr.getContentBottom() : getChartManager().valueToY(this.gapPoint.minPrice);
                        canvas.drawRect(gapX + (this.chartAttr.indexSpacing / 2.0f), gapTop, this.chartAttr.contentRect.right, gapBottom, this.gapPaint);
                    }
                    if (!(this.chartManager == null || this.chartAttr == null)) {
                        canvas.save();
                        canvas.translate(this.chartAttr.epsilon * this.chartAttr.getZoom(), 0.0f);
                        // Here the canvas itself is scaled by zoom, so the drawers get
                        // untransformed indexToX values together with each pane's own top and
                        // bottom limits.
                        canvas.scale(this.chartAttr.getZoom(), 1.0f);
                        float previousX = 0.0f;
                        Object previous = null;
                        for (int index = this.chartAttr.mode; index <= this.chartAttr.type; index++) {
                            Object current = getItemSafe(index);
                            if (current != null) {
                                float currentX = this.chartManager.indexToX(index);
                                // For the first non-null item, previous is set to that item, so
                                // drawers see a zero-length segment there. After that each call
                                // links the previous non-null item to the current one.
                                if (previous == null) {
                                    previous = current;
                                    previousX = currentX;
                                }
                                if (this.topChartDraw != null) {
                                    this.topChartDraw.drawTranslated(previous, current, previousX, currentX, canvas, this, index, this.chartAttr.getContentTop(), this.chartAttr.getContentBottom());
                                }
                                if (this.bottomChartDraw != null) {
                                    this.bottomChartDraw.drawTranslated(previous, current, previousX, currentX, canvas, this, index, this.chartAttr.getFullTop(), this.chartAttr.getFullBottom());
                                }
                                // With candles, the extremes are found by exact equality with the
                                // tracked raw high and low. On ties the last matching index wins,
                                // because later matches overwrite earlier ones.
                                if ((this.topChartDraw instanceof CandleDraw)) {
                                    if (this.chartAttr.offsetBottom == 0.0f) {
                                        this.chartAttr.offsetBottom = 1.0f;
                                    }
                                    if (this.chartAttr.offsetBottom == ((IKLine) current).getHighPrice()) {
                                        this.maxIndex = index;
                                    }
                                    if (this.chartAttr.rangeValue == ((IKLine) current).getLowPrice()) {
                                        this.minIndex = index;
                                    }
                                }
                                previous = current;
                                previousX = currentX;
                            }
                        }
                        canvas.restore();
                    }
                    if (!(this.chartManager == null || this.chartAttr == null)) {
                        Paint.FontMetrics priceMetrics = this.textPaint.getFontMetrics();
                        float priceTextHeight = priceMetrics.descent - priceMetrics.ascent;
                        float priceBaseline = (priceTextHeight - priceMetrics.bottom) - priceMetrics.top;
                        if (this.topChartDraw != null) {
                            // padding pixels converted to value units. Example: padding 15 and
                            // unitPerPixel 0.01 add 0.15, so the labels show the values at the
                            // true pane top and bottom.
                            float paddingValue = ((float) this.chartAttr.padding) * this.chartAttr.unitPerPixel;
                            canvas.drawText(formatPrice(this.chartAttr.getUnitValue() + paddingValue), 0.0f, ((float) this.chartAttr.getContentTop()) + (priceBaseline / 2.0f), this.textPaint);
                            canvas.drawText(formatPrice(this.chartAttr.baseValue - paddingValue), 0.0f, (((float) this.chartAttr.getContentBottom()) - priceTextHeight) + (priceBaseline / 2.0f), this.textPaint);
                        }
                        if (!(this.chartManager == null || this.chartAttr == null)) {
                            int selectedIndex;
                            // While touching, the info line follows the selected item. Otherwise
                            // it shows the rightmost visible item, type.
                            if (this.longPressing || this.indicatorToggled) {
                                selectedIndex = this.chartAttr.visibleCount;
                            } else {
                                selectedIndex = this.chartAttr.type;
                            }
                            Paint.FontMetrics infoMetrics = this.textPaint.getFontMetrics();
                            float infoTextHeight = infoMetrics.descent - infoMetrics.ascent;
                            float infoBaseline = (infoTextHeight - infoMetrics.bottom) - infoMetrics.top;
                            boolean onRightHalf;
                            // Tells the drawers whether the selection lies right of the view's
                            // horizontal middle, so they can place their text on the other side.
                            if (getChartManager().applyZoomOffset(getChartManager().indexToX(selectedIndex)) > getChartAttr().startIndex / 2) {
                                onRightHalf = true;
                            } else {
                                onRightHalf = false;
                            }
                            // visibleCount is -1 when nothing is selected. This range check blocks
                            // that value and any index at or past lastIndex.
                            if (selectedIndex >= 0 && selectedIndex < this.chartAttr.lastIndex) {
                                if (this.topChartDraw != null) {
                                    // The price-pane info line sits one text height above the
                                    // pane's top edge, and the indicator line sits at the top of
                                    // the lower pane.
                                    this.topChartDraw.drawText(canvas, this, selectedIndex, 0.0f, (((float) this.chartAttr.getContentTop()) + (infoBaseline / 2.0f)) - infoTextHeight, onRightHalf);
                                }
                                if (this.bottomChartDraw != null) {
                                    this.bottomChartDraw.drawText(canvas, this, selectedIndex, 0.0f, ((float) this.chartAttr.getFullTop()) + (infoBaseline / 2.0f), onRightHalf);
                                }
                            }
                        }
                    }
                    canvas.save();
                    canvas.translate(this.chartAttr.epsilon * this.chartAttr.getZoom(), 0.0f);
                    // The extreme-price labels use the same horizontal shift as the time axis and
                    // take x as zoom times indexToX, because the canvas is not scaled here.
                    if ((this.topChartDraw instanceof CandleDraw) && this.maxIndex != -1) {
                        Object maxItem = getItemSafe(this.maxIndex);
                        if (maxItem instanceof IKLine) {
                            ((CandleDraw) this.topChartDraw).drawPriceLabel(this, canvas, this.chartAttr.getZoom() * this.chartManager.indexToX(this.maxIndex), ((IKLine) maxItem).getHighPrice(), this.maxIndex, true);
                        }
                    }
                    if ((this.topChartDraw instanceof CandleDraw) && this.minIndex != -1) {
                        Object minItem = getItemSafe(this.minIndex);
                        if (minItem instanceof IKLine) {
                            ((CandleDraw) this.topChartDraw).drawPriceLabel(this, canvas, this.chartAttr.getZoom() * this.chartManager.indexToX(this.minIndex), ((IKLine) minItem).getLowPrice(), this.minIndex, false);
                        }
                    }
                    // The crosshair is drawn only while touching, when the selected item exists,
                    // and when the touch y held in chartAttr.textSize lies between the price-pane
                    // top and the indicator-pane bottom.
                    if (!(this.chartManager == null || this.chartAttr == null || !(this.longPressing || this.indicatorToggled))) {
                        IKLine selected = (IKLine) getItemSafe(this.chartAttr.visibleCount);
                        if (!(selected == null || this.chartAttr.textSize < this.chartAttr.getContentTop() || this.chartAttr.textSize > this.chartAttr.getFullBottom())) {
                            float selectedX = this.chartManager.indexToX(this.chartAttr.visibleCount) * this.chartAttr.getZoom();
                            float selectedY = this.chartAttr.textSize;
                            canvas.drawLine(selectedX, this.chartAttr.getContentTop(), selectedX, this.chartAttr.getFullBottom(), this.selectedLinePaint);
                            float lineStartX = this.chartManager.indexToX(this.chartAttr.mode) * this.chartAttr.getZoom();
                            float lineEndX = this.chartManager.indexToX(this.chartAttr.type) * this.chartAttr.getZoom();
                            // The horizontal line ends at the view's right edge, or at the last
                            // item's x when that is further right; it is the larger of the two.
                            float rightX = (float) this.chartAttr.startIndex;
                            if (!(lineEndX < rightX)) {
                                rightX = lineEndX;
                            }
                            canvas.drawLine(lineStartX, selectedY, rightX, selectedY, this.selectedLinePaint);
                            String day = selected.getDay();
                            Paint.FontMetrics dayMetrics = this.labelPaint.getFontMetrics();
                            float dayHeight = dayMetrics.descent - dayMetrics.ascent;
                            float halfDayWidth = this.labelPaint.measureText(day) / 2.0f;
                            float dayLeft = selectedX - halfDayWidth;
                            // The date box is centred on the vertical line but kept 10 pixels
                            // inside either end. Example: selectedX 20, lineStartX 0 and a half
                            // width of 30 give 20 < 40, so the text starts at 10.
                            if (selectedX - lineStartX < halfDayWidth + 10.0f) {
                                dayLeft = lineStartX + 10.0f;
                            } else if (rightX - selectedX < halfDayWidth + 10.0f) {
                                dayLeft = (rightX - this.labelPaint.measureText(day)) - 10.0f;
                            }
                            // The box adds 10 pixels on the left and right and sits just under the
                            // price pane, dayHeight + 10 tall.
                            RectF dayRect = new RectF(dayLeft - 10.0f, (float) this.chartAttr.getContentBottom(), dayLeft + this.labelPaint.measureText(day) + 10.0f, ((float) this.chartAttr.getContentBottom()) + dayHeight + 10.0f);
                            canvas.drawRoundRect(dayRect, 0.0f, 0.0f, this.boxPaint);
                            canvas.drawText(day, dayLeft, ((float) this.chartAttr.getContentBottom()) + dayHeight, this.labelPaint);
                        }
                    }
                    canvas.restore();
                    if (!(this.chartManager == null || this.chartAttr == null)) {
                        Paint.FontMetrics valueMetrics = this.textPaint.getFontMetrics();
                        float valueTextHeight = valueMetrics.descent - valueMetrics.ascent;
                        if (this.longPressing || this.indicatorToggled) {
                            IKLine selectedLine = (IKLine) getItemSafe(this.chartAttr.visibleCount);
                            if (selectedLine != null && this.chartAttr.textSize >= this.chartAttr.getContentTop() && this.chartAttr.textSize <= this.chartAttr.getFullBottom()) {
                                float y = this.chartAttr.textSize;
                                float textLeft = 0.0f;
                                String text;
                                // A touch over the price pane is converted with yToValue and a
                                // touch over the indicator pane with yToPrice. The indicator value
                                // uses the bottom drawer's own formatter when it has one,
                                // otherwise formatPrice.
                                if (0.0f <= y && y <= ((float) this.chartAttr.getContentBottom())) {
                                    text = formatPrice(this.chartManager.yToValue(y));
                                } else {
                                    if (((float) this.chartAttr.getFullTop()) <= y && y <= ((float) this.chartAttr.getFullBottom())) {
                                        float yToPrice = this.chartManager.yToPrice(y);
                                        if (this.bottomChartDraw == null || this.bottomChartDraw.getValueFormatter() == null) {
                                            text = formatPrice(yToPrice);
                                        } else {
                                            text = this.bottomChartDraw.getValueFormatter().format(yToPrice);
                                        }
                                    } else {
                                        // A touch in the strip between the two panes yields an
                                        // empty tag.
                                        text = "";
                                    }
                                }
                                float textWidth = this.labelPaint.measureText(text);
                                float halfHeight = valueTextHeight / 2.0f;
                                // The tag goes on the side away from the crosshair: at the left
                                // edge when the selection is in the right half, otherwise
                                // right-aligned to startIndex.
                                if (this.chartManager.applyZoomOffset(this.chartManager.indexToX(this.chartAttr.visibleCount)) > this.chartAttr.startIndex / 2) {
                                    RectF leftBox = new RectF(0.0f, y - halfHeight, textWidth, y + halfHeight);
                                    canvas.drawRoundRect(leftBox, 0.0f, 0.0f, this.boxPaint);
                                } else {
                                    float boxLeft = this.chartAttr.startIndex - textWidth;
                                    RectF rightBox = new RectF(boxLeft, y - halfHeight, (float) this.chartAttr.startIndex, y + halfHeight);
                                    canvas.drawRoundRect(rightBox, 0.0f, 0.0f, this.boxPaint);
                                    textLeft = boxLeft;
                                }
                                Paint.FontMetrics drawMetrics = this.textPaint.getFontMetrics();
                                // Vertical centring uses textPaint metrics while the text is
                                // measured and drawn with labelPaint. setTextSize keeps both
                                // paints at the same size, so the two agree.
                                canvas.drawText(text, textLeft, ((drawMetrics.descent - drawMetrics.ascent) / 2.0f) + y - drawMetrics.descent, this.labelPaint);
                            }
                        }
                    }
                }
                // Matches the first canvas.save, so the base view's drawing that follows starts
                // from an untransformed canvas.
                canvas.restore();
                super.onDraw(canvas);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setTranslateScrollX(this.scrollOffset);
        if (this.chartAttr != null && this.chartManager != null) {
            // The item spacing divides the width in startIndex into 100 slots in landscape and 60
            // otherwise. Example: 1080 in portrait gives 18 pixels per item.
            this.chartAttr.indexSpacing = ((float) this.chartAttr.startIndex) / (isLandscape() ? 100.0f : 60.0f);
        }
    }

    public void setBottomChartDraw(IChartDraw iChartDraw) {
        this.bottomChartDraw = iChartDraw;
        // Changing the indicator drawer redraws at once, whereas setTopChartDraw only stores the
        // new drawer and waits for the next redraw.
        invalidate();
    }

    public void setDateTimeFormatter(IDateTimeFormatter iDateTimeFormatter) {
        this.dateTimeFormatter = iDateTimeFormatter;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setSelectedLineWidth(float width) {
        this.selectedLinePaint.setStrokeWidth(width);
    }

    /**
     * Both paints are set together because value tags and date boxes are measured with labelPaint
     * but positioned from textPaint metrics.
     */
    public void setTextSize(float size) {
        this.textPaint.setTextSize(size);
        this.labelPaint.setTextSize(size);
    }

    public void setTopChartDraw(IChartDraw iChartDraw) {
        this.topChartDraw = iChartDraw;
    }

    public void setValueFormatter(IValueFormatter iValueFormatter) {
        this.valueFormatter = iValueFormatter;
    }
}
