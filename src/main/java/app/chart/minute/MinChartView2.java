/*
 * Draws a price-over-time chart with a lower panel into a custom view. onDraw paints a frame and
 * grid, then date labels. It then walks the adapter's items from the first visible index, building
 * price, average and fill paths that topChartDraw draws, while bottomChartDraw draws each item in
 * the lower panel. Each drawn item is stored in minLines under its horizontal slot index. The
 * header text and the long-press crosshair then read that map, so they only see what the current
 * pass stored. Price-scale labels relative to preClose are drawn last.
 */
package app.chart.minute;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.chart.config.ChartPeriods;
import app.chart.listener.ChartView;
import app.chart.view.BaseChartView;
import app.prefs.StockUtils2;
import app.util.CommonUtils;

import com.jd.jr.stock.kchart.R;
import com.jd.jr.stock.kchart.inter.IChartDraw;
import com.jd.jr.stock.kchart.inter.IMinChartDraw;
import com.jd.jr.stock.kchart.inter.entity.IMinLine;
import com.jd.jr.stock.kchart.inter.format.IDateTimeFormatter;
import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses must implement formatAxisValue and getUnit, which label the lower panel's values;
 * drawing itself is done by onDraw here on top of BaseChartView.
 */
public abstract class MinChartView2 extends BaseChartView {

    /**
     * Receives each day's price and average paths through drawMinLine, the filled area through
     * drawMinFill, and draws the header text; when null, none of these are drawn.
     */
    public IMinChartDraw topChartDraw;
    /**
     * Chosen from chartDraws by setBottomChartDraw; when set, the getSt values of items raise
     * chartAttr.upperBound and each item is passed to drawTranslated.
     */
    public IChartDraw bottomChartDraw;
    public float highlightX;
    public float labelOffset;
    /**
     * Reference price for every percentage label, computed as (value - preClose) / preClose; the
     * price-scale labels at the end of onDraw appear only when it is above 0.
     */
    public float preClose;
    /**
     * Horizontal position of the divider and centerLabel in CUR_DAY mode; 0 means neither is
     * drawn.
     */
    public float currentDayX;
    /**
     * Used only in CUR_DAY mode, and left and right are drawn only when centerLabel is non-null,
     * so all three must be set together.
     */
    public String leftLabel, rightLabel, centerLabel;
    /**
     * Enables the trade-time check that can stop the average line for the CN market outside
     * five-day mode.
     */
    public boolean checkLimitTime;
    public boolean showAvgLine;
    public boolean showPreCloseLine;
    /**
     * Compared with the CUR_DAY and FIVE_DAY values of ChartPeriods.TimeFrame to choose divider,
     * label and x-index layout.
     */
    public int timeRange;
    /**
     * Slots per segment; in five-day mode day d starts at slot d * segmentWidth, and segment
     * dividers fall on multiples of it.
     */
    public int segmentWidth;
    public int segmentCount;
    public float zoomScale;
    /**
     * A null marketCode keeps the view on loadingText; marketCode also selects which markets
     * extend the average line.
     */
    public String marketCode, marketType;
    /**
     * Draws the dashed line at the preClose level.
     */
    public Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint markerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint markerBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint crosshairPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Candidates for bottomChartDraw, addressed by position in setBottomChartDraw.
     */
    public List<IChartDraw> chartDraws = new ArrayList<>();
    public float lineWidth;
    public IDateTimeFormatter dateTimeFormatter;
    public IValueFormatter valueFormatter;
    /**
     * Keyed by horizontal slot index, not adapter position; cleared and refilled on each pass of
     * the path loop in onDraw.
     */
    public Map<Integer, IMinLine> minLines;

    /**
     * When chartManager or chartAttr is not yet available here, initPaints returns without effect;
     * onDraw calls it again before every draw.
     */
    public MinChartView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MinChartView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * Runs on every onDraw, so colors are resolved from resources each frame and stay in sync with
     * the current theme resources.
     */
    private void initPaints() {
        if (chartManager == null || chartAttr == null) {
            return;
        }
        linePaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_line));
        linePaint.setStrokeWidth(1.5f);

        // The whole view is switched to a software layer here; the dash pattern is 10 px on, 10 px
        // off, starting 2 px into the pattern.
        setLayerType(View.LAYER_TYPE_SOFTWARE, dashPaint);
        dashPaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_level_three));
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 2));
        dashPaint.setStrokeWidth(1.5f);

        markerTextPaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_bg_level_two));
        markerBackgroundPaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_blue));
        crosshairPaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_blue));
        crosshairPaint.setStrokeWidth(1.5f);
    }

    /**
     * Formats values of the lower panel: its maximum label and the crosshair value when the
     * crosshair lies in the lower area.
     */
    public abstract String formatAxisValue(float value);

    /**
     * Appended directly after the lower panel's maximum label.
     */
    public abstract String getUnit();

    /**
     * Hook run in onDraw after upperBound is accumulated and before chartAttr.updateScale; empty
     * here.
     */
    public void prepareData() {

    }

    /**
     * Returns the slot capacity set by updateCount, not the number of loaded items; 0 when
     * chartAttr is missing.
     */
    public int getItemCount() {
        return chartAttr == null ? 0 : chartAttr.lastIndex;
    }

    /**
     * Looks up by slot index; slots not drawn in the latest pass return null.
     */
    @Override
    public Object getItem(int position) {
        if (minLines != null && minLines.containsKey(position)) {
            return minLines.get(position);
        }
        return null;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public IDateTimeFormatter getDateTimeFormatter() {
        return dateTimeFormatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    /**
     * Capacity is the product of the segment settings, for example 4 segments of 60 slots give
     * lastIndex 240.
     */
    @Override
    public void updateCount() {
        if (chartManager != null && chartAttr != null) {
            chartAttr.lastIndex = segmentCount * segmentWidth;
        }
    }

    /**
     * The type argument is not used; times are formatted with the same decimal pattern as prices.
     */
    @Override
    public String formatTime(float time, int type) {
        return StockUtils2.formatDecimal(time, chartAttr.decimalPattern);
    }

    @Override
    public String formatPrice(float price) {
        return StockUtils2.formatDecimal(price, chartAttr.decimalPattern);
    }

    /**
     * Order matters: frame and grid first, then labels, paths, header, crosshair and scale labels,
     * so later layers paint over earlier ones. The save below is matched by the restore at the end
     * or by the one on each early return.
     */
    @Override
    public void onDraw(Canvas canvas) {
        initPaints();
        super.onDraw(canvas);
        if (chartManager == null || chartAttr == null) {
            return;
        }
        canvas.save();
        canvas.scale(1f, 1f);

        // Horizontal frame lines at content top, 15 px below it, content bottom, 15 px above it,
        // and at the lower panel's top and bottom; startIndex serves as the right edge.
        canvas.drawLine(0.0f, (chartAttr.getContentTop() + 0.75f), chartAttr.startIndex, (chartAttr.getContentTop() + 0.75f), linePaint);
        canvas.drawLine(0.0f, (chartAttr.getContentTop() + 15), chartAttr.startIndex, (chartAttr.getContentTop() + 15), linePaint);
        canvas.drawLine(0.0f, (chartAttr.getContentBottom()), chartAttr.startIndex, (chartAttr.getContentBottom()), linePaint);
        canvas.drawLine(0.0f, (chartAttr.getContentBottom() - 15), chartAttr.startIndex, (chartAttr.getContentBottom() - 15), linePaint);
        canvas.drawLine(0.0f, chartAttr.getFullTop(), chartAttr.startIndex, chartAttr.getFullTop(), linePaint);
        canvas.drawLine(0.0f, chartAttr.getFullBottom(), chartAttr.startIndex, chartAttr.getFullBottom(), linePaint);

        // Left and right borders are inset by 0.75, half the 1.5 stroke, so the lines stay inside
        // the view.
        canvas.drawLine(0.75f, chartAttr.getContentTop(), 0.75f, chartAttr.getFullBottom(), linePaint);

        canvas.drawLine(chartAttr.startIndex - 0.75f, chartAttr.getContentTop(), chartAttr.startIndex - 0.75f, chartAttr.getFullBottom(), linePaint);
        // The no-data text wins over the loading text; loading is shown while startIndex or
        // scrollOffset is 0 or marketCode is null.
        if (noDataMode) {
            drawCenteredText(canvas, noDataText);
            canvas.restore();
            return;
        } else if (chartAttr.startIndex == 0 || chartAttr.scrollOffset == 0.0f || marketCode == null) {
            drawCenteredText(canvas, loadingText);
            canvas.restore();
            return;
        }

        if (chartManager != null && chartAttr != null) {
            //开盘隐藏逻辑
            if (!longPressing && !indicatorToggled) {
                // Resetting to -1 outside a selection makes the header fall back to the highest
                // slot in minLines.
                chartAttr.visibleCount = -1;
            }

            //计算初始位置
            chartAttr.mode = chartManager.findNearestIndex(0.0f);
            chartAttr.type = chartManager.findNearestIndex(chartAttr.startIndex);

            //找最大值
            for (int k = chartAttr.mode; k < getAdapter().getCount(); k++) {
                IMinLine data = (IMinLine) getItemSafe(k);
                if (data != null && bottomChartDraw != null) {
                    chartAttr.upperBound = Math.max(chartAttr.upperBound, data.getSt());
                }
            }

            prepareData();

            //执行放大界面
            chartAttr.updateScale();

            // Lower panel pixels per unit, keeping 30 px of height in reserve; for example height
            // 130 and upperBound 5000 give 0.02.
            chartAttr.pixelScale = (chartAttr.fullRect.height() - 30) * 1f / chartAttr.upperBound;
        }

        if (chartManager != null && chartAttr != null) {
            // Offset of the two grid lines above and below the middle; for example scrollOffset
            // 433 gives h 100.
            float h = (chartAttr.scrollOffset - 3 - 30) / 4;

            int topY = chartAttr.getContentTop();
            float mY = topY + chartAttr.getContentHeight() / 2;
            canvas.drawLine(0.0f, mY - h, chartAttr.startIndex, mY - h, linePaint); //+
            // Maps preClose linearly from getUnitValue at y 0 to baseValue at content bottom; for
            // example top 11, base 9, preClose 10 and bottom 400 give y 200.
            float hPreY = chartAttr.getContentBottom() * (1 - (this.preClose - chartAttr.baseValue) / (chartAttr.getUnitValue() - chartAttr.baseValue));
            canvas.drawLine(0.0f, hPreY, chartAttr.startIndex, hPreY, dashPaint);
            // The solid middle line is added only when the range is flat, there is no preClose, or
            // the pre-close line is switched off.
            if (chartAttr.getUnitValue() == chartAttr.baseValue || preClose <= 0 || !showPreCloseLine) {
                canvas.drawLine(0.0f, mY, chartAttr.startIndex, mY, linePaint); //0
            }
            canvas.drawLine(0.0f, mY + h, chartAttr.startIndex, mY + h, linePaint); //-
        }

        //画基础线
        if (chartManager != null && chartAttr != null) {
            // CUR_DAY mode draws a single divider; other modes draw segmentCount - 1 dividers at
            // segmentWidth * k * indexSpacing - indexSpacing / 2, for example 240, k 1 and spacing
            // 2 give 479.
            if (ChartPeriods.TimeFrame.CUR_DAY.getValue() == timeRange) {
                if (currentDayX != 0.0f) {
                    canvas.drawLine(currentDayX, chartAttr.getContentTop(), currentDayX, chartAttr.getContentBottom(), linePaint);
                }
            } else {
                for (int k = 1; k < segmentCount; k++) {
                    float x = segmentWidth * k;
                    x = x * chartAttr.indexSpacing - chartAttr.indexSpacing / 2;
                    canvas.drawLine(x, chartAttr.getContentTop(), x, chartAttr.getContentBottom(), linePaint);
                }
            }
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textPaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_level_three));
        // Baseline offset that places the axis labels just below the content bottom.
        float marginTop = (fm.descent - fm.ascent - fm.bottom - fm.top) / 2; //底部Y坐标
        if (ChartPeriods.TimeFrame.CUR_DAY.getValue() == timeRange) {
            if (centerLabel != null) {
                //中间
                float middleTextWidth = textPaint.measureText(centerLabel);
                if (currentDayX != 0.0f) {
                    canvas.drawText(centerLabel, currentDayX - middleTextWidth / 2, chartAttr.getContentBottom() + marginTop, textPaint);
                }
                //左侧
                canvas.drawText(leftLabel, 0, chartAttr.getContentBottom() + marginTop, textPaint);
                //右侧
                canvas.drawText(rightLabel, chartAttr.startIndex - textPaint.measureText(rightLabel), chartAttr.getContentBottom() + marginTop, textPaint);
            }
        } else {
            // Up to five distinct dates, each centered in a fifth of the width; with width 1000
            // the third label is centered at 500, and finding a sixth date ends the loop.
            int textCount = 0;
            float divide = (chartAttr.startIndex / 5);
            String prevDate = "";
            for (int i = chartAttr.mode; i < getAdapter().getCount(); i++) {
                IMinLine item = (IMinLine) getItemSafe(i);
                if (item != null && item.getFormatTradeDate() != null) {
                    // The date is the text before the first space of the formatted trade date.
                    String currentDate = item.getFormatTradeDate().split(" ")[0];
                    if (!prevDate.equals(currentDate)) {
                        if (textCount > 4) {
                            break;
                        }
                        canvas.drawText(currentDate, textCount * divide + divide / 2 - textPaint.measureText(currentDate) / 2, chartAttr.getContentBottom() + marginTop, textPaint);
                        textCount++;
                    }
                    prevDate = currentDate;
                }
            }
        }
        //画分时线
        if (chartAttr.lastIndex > 0) {
            if (chartManager != null && chartAttr != null) {
                canvas.save();
                // Points are computed with the zoom offset removed and this translate and scale
                // reapply zoom and epsilon on the canvas; the matching restore follows the loop.
                canvas.translate(chartAttr.getZoom() * chartAttr.epsilon, 0f);
                canvas.scale(chartAttr.getZoom(), 1f);
                Path curPath = new Path();
                Path avPath = new Path();
                Path fillPath = new Path();
                // Clearing keeps slots from an earlier pass out of the crosshair and header
                // lookups.
                if (minLines == null) {
                    minLines = new HashMap<>();
                } else {
                    minLines.clear();
                }
                // prevDayX is the x of the current day's first point, used to close the fill;
                // prevCurX and prevItem hold the previous point passed to bottomChartDraw.
                float prevDayX = 0f;
                float prevCurX = 0f;
                int day = -1;
                int dayOffset = 0;
                IMinLine prevItem = null;
                String prevDate = "";

                int topY2 = chartAttr.getContentTop();
                float mY2 = topY2 + chartAttr.getContentHeight() / 2;

                for (int k = chartAttr.mode; k < getAdapter().getCount(); k++) {
                    IMinLine data = (IMinLine) getItemSafe(k);
                    if (data != null && data.getFormatTradeDate() != null) {
                        int newIndex = k;
                        boolean isTripleMode = ChartPeriods.TimeFrame.FIVE_DAY.getValue() == timeRange;
                        // In five-day mode a change of date starts a new day; in other modes only
                        // adapter position 0 does.
                        boolean isNewDay = isTripleMode ? !prevDate.equals(data.getFormatTradeDate().split(" ")[0]) : k == 0;
                        if (isTripleMode) {
                            //五日模式横坐标重定义
                            if (isNewDay) {
                                // A sixth date closes the fill down to scrollOffset and draws
                                // everything gathered so far, then stops; each earlier day's paths
                                // are drawn when the next day begins.
                                day++;
                                if (day > 4) {
                                    fillPath.lineTo(prevCurX, chartAttr.scrollOffset);
                                    fillPath.lineTo(prevDayX, chartAttr.scrollOffset);
                                    fillPath.close();
                                    if (topChartDraw != null) {
                                        topChartDraw.drawMinLine(canvas, this, curPath, showAvgLine ? avPath : null);
                                        topChartDraw.drawMinFill(canvas, this, fillPath);
                                    }
                                    break;
                                }
                                if (day > 0) {
                                    if (topChartDraw != null) {
                                        topChartDraw.drawMinLine(canvas, this, curPath, showAvgLine ? avPath : null);
                                    }
                                }
                                dayOffset = 0;
                            } else {
                                dayOffset++;
                            }

                            // Five-day slots restart per day; for example segmentWidth 240, day 2
                            // and dayOffset 9 give slot 489.
                            newIndex = day * segmentWidth + dayOffset;
                        }
                        minLines.put(newIndex, data);
                        float x2 = chartManager.indexToX(newIndex);
                        x2 = chartManager.removeZoomOffset(x2);

                        // When st is 0 and the range is flat, both the price and average points
                        // are pinned to the middle line.
                        float curY = (data.getSt() == 0 && chartAttr.getUnitValue() == chartAttr.baseValue) ? mY2 : chartManager.valueToY(data.getCur());
                        float avY = (data.getSt() == 0 && chartAttr.getUnitValue() == chartAttr.baseValue) ? mY2 : chartManager.valueToY(data.getAv());
                        // The fill starts at the scrollOffset baseline only at slot 0; every later
                        // point extends it, across days as well.
                        if (newIndex == 0) {
                            fillPath.moveTo(x2, chartAttr.scrollOffset);
                            fillPath.lineTo(x2, curY);
                        } else {
                            fillPath.lineTo(x2, curY);
                        }
                        // A new day starts fresh price and average paths, so the lines are not
                        // joined across days; prevItem and prevCurX are set to this point, so
                        // bottomChartDraw gets the same item at both ends.
                        if (isNewDay) {
                            curPath = new Path();
                            avPath = new Path();
                            curPath.moveTo(x2, curY);
                            avPath.moveTo(x2, avY);
                            prevCurX = x2;
                            prevDayX = x2;
                            prevItem = data;
                        } else {
                            curPath.lineTo(x2, curY);
                            //按市场决定是否连接均价线
                            boolean isAustralia =
                                    ChartPeriods.Market.AU.getValue().equals(marketCode);
                            boolean isAustraliaSilver = ChartPeriods.Market.AG.getValue()
                                    .equals(marketCode);
                            boolean isUs = ChartPeriods.Market.US.getValue().equals(marketCode);
                            boolean isHk = ChartPeriods.Market.HK.getValue().equals(marketCode);
                            boolean isCn = ChartPeriods.Market.CN.getValue().equals(marketCode);
                            boolean isFiveDayTime =
                                    ChartPeriods.TimeFrame.FIVE_DAY.getValue() == timeRange;
                            boolean isOverEight = false;
                            if (isCn && !isFiveDayTime && checkLimitTime) {
                                // Parses the trade time with colons removed as an integer and
                                // compares it with 1500; a value that still holds other non-digits
                                // throws NumberFormatException.
                                isOverEight = Integer.parseInt(data.getFormatTradeDate().replace(":",
                                        "")) > 1500;
                            }
                            boolean isCnBeforeClose = isCn && !isOverEight;
                            if (isAustralia || isAustraliaSilver || isUs || (isHk && !"4".equals(marketType)) || isCnBeforeClose) {
                                avPath.lineTo(x2, avY);
                            }
                        }
                        if (bottomChartDraw != null) {
                            // Draws the lower panel's segment from the previous item to this one
                            // at the given x positions.
                            bottomChartDraw.drawTranslated(prevItem, data, prevCurX, x2, canvas, this, k, chartAttr.getFullTop(), chartAttr.getFullBottom());
                        }
                        prevCurX = x2;
                        prevItem = data;
                        prevDate = data.getFormatTradeDate().split(" ")[0];
                        // At the last adapter item the fill is closed along the baseline back to
                        // the day's first x, and the last day's paths are drawn.
                        if (k == getAdapter().getCount() - 1) {
                            fillPath.lineTo(x2, chartAttr.scrollOffset);
                            fillPath.lineTo(prevDayX, chartAttr.scrollOffset);
                            fillPath.close();
                            if (topChartDraw != null) {
                                topChartDraw.drawMinLine(canvas, this, curPath, showAvgLine ? avPath : null);
                                topChartDraw.drawMinFill(canvas, this, fillPath);
                            }
                        }
                    }
                }
                canvas.restore();
            }

            //画左上角文本
            int count;
            if (!longPressing && !indicatorToggled) {
                // Without a selection the header shows the highest slot drawn, or -1 when nothing
                // was stored.
                count = minLines.isEmpty() ? -1 : Collections.max(minLines.keySet());
            } else {
                count = chartAttr.visibleCount;
            }

            if (chartManager != null && chartAttr != null) {
                Paint.FontMetrics fm2 = textPaint.getFontMetrics();
                float textHeight = fm2.descent - fm2.ascent;
                float base = (textHeight - fm2.bottom - fm2.top) / 2;
                float x = getChartManager().applyZoomOffset(getChartManager().indexToX(count));
                // The header text is placed for the opposite side once the point lies right of the
                // middle.
                boolean isLeft = x > getChartAttr().startIndex / 2;
                // Header text is drawn only for a slot within [0, lastIndex).
                if (count >= 0 && count < chartAttr.lastIndex) {
                    if (topChartDraw != null) {
                        float y = chartAttr.getContentTop() + base - textHeight;
                        topChartDraw.drawText(canvas, this, count, 0, y, isLeft);
                    }
                    if (bottomChartDraw != null) {
                        float y = chartAttr.getFullTop() + base;
                        // Offsets the lower header by the width of the maximum label, which is
                        // drawn at the panel's left edge.
                        bottomChartDraw.drawText(canvas, this, count, textPaint.measureText(bottomChartDraw.getValueFormatter().format(chartAttr.upperBound)), y, isLeft);
                    }
                }
            }
            //处理选中逻辑
            if (longPressing || indicatorToggled) {
                // This clamps the selection into [0, lastIndex - 1]. For example, lastIndex 100 and
                // visibleCount 150 give 99.
                int selectedIndex = chartAttr.visibleCount < 0 ? 0 : (chartAttr.visibleCount >= chartAttr.lastIndex ? chartAttr.lastIndex - 1 : chartAttr.visibleCount);
                // The selection is looked up by slot, so an empty slot sends null to the touch
                // listener instead of drawing a crosshair.
                IMinLine item = minLines.get(selectedIndex);
                if (item == null || item.getFormatTradeDate() == null) {
                    ChartView touchListener = this.touchListener;
                    if (touchListener != null) {
                        touchListener.bindData(this, null, 0);
                    }
                } else {
                    float x2 = chartManager.indexToX(selectedIndex);
                    // The horizontal crosshair sits at chartAttr.textSize.
                    final float y2 = chartAttr.textSize;
                    //画选中的十字线
                    canvas.drawLine(x2, chartAttr.getContentTop(), x2, chartAttr.getFullBottom(), crosshairPaint);
                    // Spans the visible width in unzoomed units, starting at -epsilon.
                    canvas.drawLine(-chartAttr.epsilon, y2, -chartAttr.epsilon + chartAttr.startIndex / chartAttr.getZoom(), y2, crosshairPaint);
                    float prevScreenX = chartManager.indexToX(chartAttr.mode);
                    float nextScreenX = chartManager.indexToX(chartAttr.type);
                    //绘制X轴的时间
                    String time = item.getFormatTradeDate();
                    Paint.FontMetrics fm2 = markerTextPaint.getFontMetrics();
                    float textHeight2 = fm2.descent - fm2.ascent;
                    float textWidth = markerTextPaint.measureText(time);
                    float textWidth2 = textWidth / 2;
                    float textX = x2 - textWidth2;
                    // Keeps the time label inside the visible range; for example x2 30, left edge
                    // 0 and width 80 give 30 < 50, so the label starts at 10.
                    if (x2 - prevScreenX < textWidth2 + 10) {
                        textX = prevScreenX + 10;
                    } else if (nextScreenX - x2 < textWidth2 + 10) {
                        textX = nextScreenX - textWidth - 10;
                    }
                    canvas.drawRoundRect(new RectF(textX - 10, chartAttr.getContentBottom(), textX + textWidth + 10, chartAttr.getContentBottom() + textHeight2 + 10), 0, 0, markerBackgroundPaint);
                    canvas.drawText(time, textX, chartAttr.getContentBottom() + textHeight2, markerTextPaint);
                    //绘制Y轴价值
                    if (0f <= y2 && y2 <= chartAttr.getContentBottom()) {
                        float value = chartManager.yToValue(y2);
                        String yLabel = formatPrice(value);
                        float y3 = y2 - textHeight2 / 2;
                        float width = markerTextPaint.measureText(yLabel) + 20;
                        canvas.drawRect(0, y3, width, y2 + textHeight2 / 2, markerBackgroundPaint);
                        canvas.drawText(yLabel, 10, getTextBaseline(y2), markerTextPaint);
                        //涨跌幅
                        float chg = (value - preClose) / preClose;
                        String chgStr = (chg > 0 ? "+" : "") + StockUtils2.formatDecimal(chg * 100, "0.00") + "%";
                        canvas.drawRect(chartAttr.startIndex - markerTextPaint.measureText(chgStr) - 20, y3, chartAttr.startIndex,
                                y2 + textHeight2 / 2, markerBackgroundPaint);
                        canvas.drawText(chgStr, chartAttr.startIndex - markerTextPaint.measureText(chgStr) - 10, getTextBaseline(y2), markerTextPaint);
                    } else if (chartAttr.getFullTop() <= y2 && y2 <= chartAttr.getFullBottom()) {
                        String bottomTextValue = formatAxisValue(chartManager.yToPrice(y2));
                        float y3 = y2 - textHeight2 / 2;
                        canvas.drawRect(0, y3, markerTextPaint.measureText(bottomTextValue) + 20, y2 + textHeight2 / 2, markerBackgroundPaint);
                        canvas.drawText(bottomTextValue, 10, getTextBaseline(y2), markerTextPaint);
                    }
                }
            }
        }
        //画价格刻度文本
        if (chartManager != null && chartAttr != null && preClose > 0) {
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float textHeight = fontMetrics.descent - fontMetrics.ascent; //字符串的高度
            float textBase = (textHeight - fontMetrics.bottom - fontMetrics.top) / 2; //底部Y坐标

            //顶部信息
            if (topChartDraw != null) {
                textPaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_level_three));
                //昨收
                if (showPreCloseLine) {
                    // The pre-close price sits at half the content bottom, with a fixed "0.00%" at
                    // the right edge.
                    canvas.drawText(formatPrice(preClose), 0, chartAttr.getContentBottom() / 2 + textBase, textPaint);
                    canvas.drawText("0.00%", chartAttr.startIndex - textPaint.measureText("0.00%"), chartAttr.getContentBottom() / 2 + textBase, textPaint);
                }
                //上端
                textPaint.setColor(CommonUtils.getTrendColor(getContext(), 1));
                canvas.drawText(formatPrice(chartAttr.getUnitValue()), 0, chartAttr.getContentTop() + textBase, textPaint);
                float chg = (chartAttr.getUnitValue() - preClose) / preClose;
                String chgStr = (chg > 0 ? "+" : "") + StockUtils2.formatDecimal(chg * 100, "0.00") + "%";
                canvas.drawText(chgStr, chartAttr.startIndex - textPaint.measureText(chgStr), chartAttr.getContentTop() + textBase, textPaint);
                //下端
                textPaint.setColor(CommonUtils.getTrendColor(getContext(), -1));
                // The lower bound's baseline is one text height above the content bottom, keeping
                // it inside the chart.
                canvas.drawText(formatPrice(chartAttr.baseValue), 0, chartAttr.getContentBottom() - textHeight + textBase, textPaint);
                float chg1 = (chartAttr.baseValue - preClose) / preClose;
                String chgStr1 = (chg1 > 0 ? "+" : "") + StockUtils2.formatDecimal(chg1 * 100, "0.00") + "%";
                canvas.drawText(chgStr1, chartAttr.startIndex - textPaint.measureText(chgStr1), chartAttr.getContentBottom() - textHeight + textBase, textPaint);
            }
            //副图最大值文本
            textPaint.setColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_level_three));
            if (bottomChartDraw != null) {
                // Lower panel maximum with its unit, at the panel's top left.
                canvas.drawText(formatAxisValue(chartAttr.upperBound) + getUnit(), 0, chartAttr.getFullTop() + textBase, textPaint);
            }
        }
        canvas.restore();
    }

    /**
     * Centers text vertically on y; for example ascent -20 and descent 5 give y + 12.5 - 5, which
     * is y + 7.5.
     */
    public float getTextBaseline(float y) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return y + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }

    public void addChartDraw(IChartDraw chartDraw) {
        chartDraws.add(chartDraw);
    }

    /**
     * Selects by position in chartDraws and redraws; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public void setBottomChartDraw(int position) {
        this.bottomChartDraw = chartDraws.get(position);
        invalidate();
    }

    public void setDateTimeFormatter(IDateTimeFormatter dateTimeFormatter) {
        this.dateTimeFormatter = dateTimeFormatter;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * onDraw sets textPaint's color itself before drawing labels, so a color set here is replaced
     * on the next draw.
     */
    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    /**
     * Sets both paints, so crosshair marker labels match the axis labels in size.
     */
    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        markerTextPaint.setTextSize(textSize);
    }

    public void setTopChartDraw(IMinChartDraw topChartDraw) {
        this.topChartDraw = topChartDraw;
    }

    public void setValueFormatter(IValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
