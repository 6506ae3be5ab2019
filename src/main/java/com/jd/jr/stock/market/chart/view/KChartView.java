package com.jd.jr.stock.market.chart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import app.chart.draw.CandleDraw;
import app.chart.minute.BaseKLineView;

import com.jd.jr.stock.kchart.R;

/**
 * Candlestick chart that uses CandleDraw as its top draw and styles its paints from XML
 * attributes.
 */
public class KChartView extends BaseKLineView {

    public CandleDraw chartDraw;

    public KChartView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // chartDraw must exist before the attribute setters below, because they write into its
        // paints.
        chartDraw = new CandleDraw(this);
        setTopChartDraw(chartDraw);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.KChartView);
        if (a != null) {
            try {
                setTextSize(a.getDimension(R.styleable.KChartView_kc_text_size
                        , getResources().getDimension(R.dimen.chart_text_size)));
                setSelectorTextSize(a.getDimension(R.styleable.KChartView_kc_selector_text_size
                        , getResources().getDimension(R.dimen.chart_selector_text_size)));
                // Candles are solid when the attribute is absent.
                setCandleSolid(a.getBoolean(R.styleable.KChartView_kc_candle_solid, true));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Whether the Candle is full of real body, like solid Candle or hollow Candle
     *
     * @param candleSolid true is solid
     */
    public void setCandleSolid(boolean candleSolid) {
        chartDraw.solidBody = candleSolid;
    }

    /**
     * set the ma 10 indicator line color
     *
     * @param color color
     */
    public void setMa10Color(@ColorInt int color) {
        chartDraw.ma10Paint.setColor(color);
    }

    /**
     * set the ma 20 indicator line color
     *
     * @param color color
     */
    public void setMa20Color(@ColorInt int color) {
        chartDraw.ma20Paint.setColor(color);
    }

    /**
     * set the ma 5 indicator line color
     *
     * @param color color
     */
    public void setMa5Color(@ColorInt int color) {
        chartDraw.ma5Paint.setColor(color);
    }

    /**
     * Set the bg color for the selector indicator popup
     *
     * @param color color
     */
    public void setSelectorBackgroundColor(@ColorInt int color) {
        chartDraw.auxPaint.setColor(color);
    }

    /**
     * Set the text size for the selector indicator popup
     *
     * @param textSize size
     */
    public void setSelectorTextSize(float textSize) {
        chartDraw.valuePaint.setTextSize(textSize);
    }

    /**
     * set text color
     *
     * @param color color
     */
    public void setTextColor(@ColorInt int color) {
        chartDraw.textPaint.setColor(color);
        // The selector popup text shares the main text color.
        chartDraw.valuePaint.setColor(color);
    }

    /**
     * set text size
     *
     * @param textSize textSize
     */
    @Override
    public void setTextSize(float textSize) {
        // The base view keeps its size, then the text paint and all three MA paints use the same
        // size. The selector popup size is set separately.
        super.setTextSize(textSize);
        CandleDraw draw = chartDraw;
        draw.textPaint.setTextSize(textSize);
        draw.ma20Paint.setTextSize(textSize);
        draw.ma10Paint.setTextSize(textSize);
        draw.ma5Paint.setTextSize(textSize);
    }

    /**
     * 重置：取消十字线/长按选中，滚回到最新的K线（最小滚动偏移一侧）。
     */
    public void reset() {
        resetSelection();
        scrollTo(getMinScrollX(), 0);
    }
}
