/*
 * One drawable chart layer. The chart view calls it for each point with the previous point, the
 * current point and both x positions, then asks it for value bounds and a formatter for text.
 */
package com.jd.jr.stock.kchart.inter;

import android.graphics.Canvas;

import app.chart.view.BaseChartView;

import com.jd.jr.stock.kchart.inter.format.IValueFormatter;

/**
 * 图表中一层的画法：按点画图形、画文字，给出点的取值范围
 */
public interface IChartDraw {

    void drawTranslated(Object lastPoint, Object curPoint, float lastX, float curX, Canvas canvas, BaseChartView view, int position, int top, int bottom);

    void drawText(Canvas canvas, BaseChartView view, int position, float x, float y, boolean isLeft);

    float getMaxValue(Object point);

    /**
     * Takes the minimum found so far together with the point, so that a scan over points can be
     * folded into one value.
     */
    float getMinValue(float minValue, Object point);

    IValueFormatter getValueFormatter();
}
