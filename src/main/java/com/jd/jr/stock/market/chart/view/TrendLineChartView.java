/*
 * A trend-line chart with a single TrendLineDrawer as its top draw. The constructor reads text,
 * line and grid styling from KChartView attributes, falling back to resource values. Each
 * overridden setter passes the value to the base view first and then to the matching paint of the
 * drawer.
 */
package com.jd.jr.stock.market.chart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DimenRes;

import app.util2.AppUtils;
import app.chart.draw.TrendLineDrawer;
import app.chart.minute.AbstractChartView;

import com.jd.jr.stock.kchart.R;

public class TrendLineChartView extends AbstractChartView {

    public TrendLineDrawer trendDraw;

    public TrendLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The drawer is created before the attributes are applied, because the overridden setters
        // below write to its paints.
        trendDraw = new TrendLineDrawer(this);
        setTopChartDraw(trendDraw);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.KChartView);
        if (a != null) {
            // An exception aborts the remaining setters and is only printed; the array is still
            // recycled in finally.
            try {
                setTextSize(a.getDimension(R.styleable.KChartView_kc_text_size
                        , dimenSize(R.dimen.chart_text_size)));
                setTextColor(a.getColor(R.styleable.KChartView_kc_text_color
                        , AppUtils.getColorCompat(getContext(), R.color.chart_text)));
                setLineWidth(a.getDimension(R.styleable.KChartView_kc_line_width
                        , dimenSize(R.dimen.chart_line_width)));
                setSelectedLineColor(a.getColor(R.styleable.KChartView_kc_selected_line_color
                        , AppUtils.getColorCompat(getContext(), R.color.chart_text)));
                setSelectedLineWidth(a.getDimension(R.styleable.KChartView_kc_selected_line_width
                        , dimenSize(R.dimen.chart_line_width)));
                setGridLineWidth(a.getDimension(R.styleable.KChartView_kc_grid_line_width
                        , dimenSize(R.dimen.chart_grid_line_width)));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Returns the dimension in pixels as a float, unrounded.
     */
    public final float dimenSize(@DimenRes int res) {
        return getResources().getDimension(res);
    }

    @Override
    public void setGridLineWidth(float gridLineWidth) {
        super.setGridLineWidth(gridLineWidth);
        // The grid width goes to linePaint, while setLineWidth below styles accentPaint instead.
        trendDraw.linePaint.setStrokeWidth(gridLineWidth);
    }

    @Override
    public void setLineWidth(float gridLineWidth) {
        super.setLineWidth(gridLineWidth);
        trendDraw.accentPaint.setStrokeWidth(gridLineWidth);
    }

    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize);
        trendDraw.textPaint.setTextSize(textSize);
    }
}
