/*
 * A minute chart that draws a price line on top and a volume draw added below. It styles these
 * from KChartView attributes, falling back to resource defaults. setChartSize places the split
 * between the two trading sessions and the spacing between points. prepareData turns highPrice,
 * lowPrice and preClose into the vertical bounds in chartAttr and into changeRatio. Which rule
 * prepareData applies depends on marketCode, and formatAxisValue scales values down for Chinese
 * equities.
 */
package com.jd.jr.stock.market.chart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import app.util2.AppUtils;
import app.chart.draw.MinLineDraw;
import app.chart.draw.MinVolumeDraw;
import app.chart.minute.MinChartView2;
import app.util2.ConvertUtils;
import app.chart.config.ChartPeriods.Market;

import com.jd.jr.stock.kchart.R;

import com.selroza.stock.utils.StockUtils;

import java.util.Objects;

public class MinChartView extends MinChartView2 {

    /**
     * Used only in setChartSize, and only when both are non-zero.
     */
    public int firstSessionMinutes;
    public int secondSessionMinutes;
    public String startTimeText, midTimeText, endTimeText;
    /**
     * highPrice and lowPrice are inputs to prepareData, which may widen them; changeRatio is
     * written by prepareData.
     */
    public float highPrice, lowPrice, changeRatio;
    public boolean isKcb, isChinaMarket;
    public MinLineDraw minTopDraw;
    public MinVolumeDraw extraChartDraw;

    public MinChartView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        minTopDraw = new MinLineDraw(this);
        setTopChartDraw(minTopDraw);
        extraChartDraw = new MinVolumeDraw(this);
        addChartDraw(extraChartDraw);
        setBottomChartDraw(0);
        // If any read or setter throws, the exception is printed and the remaining setters are
        // skipped; the array is recycled in either case.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.KChartView);
        if (a != null) {
            try {
                setTextSize(a.getDimension(R.styleable.KChartView_kc_text_size
                        , getResources().getDimension(R.dimen.chart_text_size)));
                setLineWidth(a.getDimension(R.styleable.KChartView_kc_line_width
                        , getResources().getDimension(R.dimen.chart_line_width)));
                setPriColor(a.getColor(R.styleable.KChartView_kc_min_price_color
                        , resolveColor(R.color.shhxj_color_ma5)));
                setAvgColor(a.getColor(R.styleable.KChartView_kc_min_avg_color
                        , resolveColor(R.color.shhxj_color_ma10)));
                setPriceFillColor(a.getColor(R.styleable.KChartView_kc_min_price_fill_color
                        , resolveColor(R.color.shhxj_color_ma10)));
                setLimitColor(a.getColor(R.styleable.KChartView_kc_min_limit_color
                        , resolveColor(R.color.shhxj_color_ma10)));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                a.recycle();
            }
        }
    }

    public int getDayCount() {
        return segmentCount;
    }

    public int getPointCount() {
        return segmentWidth;
    }

    @Override
    public String getUnit() {
        return StockUtils.getUnitSuffix(marketCode);
    }

    @Override
    public void setChartSize(int width, int height) {
        super.setChartSize(width, height);
        // The session split is the first session's share of startIndex. For example, 120 and 120
        // minutes with startIndex 600 give currentDayX 300. If either session is 0, the previous
        // value is kept.
        if (firstSessionMinutes != 0 && secondSessionMinutes != 0) {
            currentDayX = (float) firstSessionMinutes / (firstSessionMinutes + secondSessionMinutes) * chartAttr.startIndex;
        }
        // The spacing puts the first point at 0 and the last at startIndex. For example, 241
        // points in one day with startIndex 600 give 600 / 240 = 2.5.
        chartAttr.indexSpacing = chartAttr.startIndex / ((float) segmentWidth * segmentCount - 1.0F);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void prepareData() {
        // Nothing is computed until chartAttr exists.
        if (this.chartAttr == null) {
            return;
        }
        float maxRange = highPrice;
        float minRange = lowPrice;
        float preClose = this.preClose;
        if (Market.CN.getValue().equals(marketCode) || Market.AU.getValue().equals(marketCode)
                || Market.AG.getValue().equals(marketCode)
                || Market.XGD.getValue().equals(marketCode) || Market.USD.getValue().equals(marketCode)) {
            // For these markets the scale is symmetric around preClose, using the larger of the
            // two distances. For example, preClose 10, high 10.5 and low 9.8 give range 0.5,
            // bounds 10.5 and 9.5, and changeRatio 0.05.
            float range = Math.abs(maxRange - preClose) - Math.abs(preClose - minRange) > 0 ?
                    Math.abs(maxRange - preClose) : Math.abs(preClose - minRange);
            float topScale = preClose + range;
            float bottomScale = preClose - range;
            chartAttr.unitValue = topScale;
            chartAttr.baseValue = bottomScale;
            // A zero preClose sets the ratio to 1 instead of dividing by zero.
            if (preClose == 0) {
                changeRatio = 1;
            } else {
                changeRatio = range / preClose;
            }
        } else {
            //其他市场
            if (maxRange < preClose) {
                maxRange = preClose;
            }
            highPrice = maxRange;
            if (minRange > preClose) {
                minRange = preClose;
            }
            lowPrice = minRange;
            if (preClose == 0) {
                changeRatio = 1;
            } else {
                changeRatio = (maxRange - preClose) / preClose;
            }
            chartAttr.unitValue = maxRange;
            chartAttr.baseValue = minRange;
        }
    }

    @Override
    public String formatAxisValue(float value) {
        // For Chinese equities the value is divided by 100 before compact formatting, so 12345
        // becomes 123.45. The + "" turns the float into its Float.toString text.
        float v = value / (StockUtils.isCnEquity(marketCode, marketType) ? 100 : 1);
        return ConvertUtils.formatCompact(v + "");
    }

    public void setAvgColor(@ColorInt int color) {
        minTopDraw.avgLinePaint.setColor(color);
    }

    public void setChartType(int chartType) {
        this.timeRange = chartType;
    }

    public void setLimitColor(@ColorInt int color) {
        // The limit color is applied to the top draw's gridPaint.
        minTopDraw.gridPaint.setColor(color);
    }

    @Override
    public void setLineWidth(float lineWidth) {
        // The base class gets the width first, then the four paints of the top draw receive the
        // same stroke width.
        super.setLineWidth(lineWidth);
        MinLineDraw draw = minTopDraw;
        draw.riseLinePaint.setStrokeWidth(lineWidth);
        draw.avgLinePaint.setStrokeWidth(lineWidth);
        draw.fillPaint.setStrokeWidth(lineWidth);
        draw.gridPaint.setStrokeWidth(lineWidth);
    }

    public void setPriColor(@ColorInt int color) {
        minTopDraw.riseLinePaint.setColor(color);
    }

    public void setPriceFillColor(@ColorInt int color) {
        minTopDraw.fillPaint.setColor(color);
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
    }

    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize);
        // Throws NullPointerException if either draw does not exist yet when the text size is set.
        Objects.requireNonNull(minTopDraw);
        Objects.requireNonNull(extraChartDraw);
    }

    public final int resolveColor(@ColorRes int res) {
        return AppUtils.getColorCompat(getContext(), res);
    }
}
