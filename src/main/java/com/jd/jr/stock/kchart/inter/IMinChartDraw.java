/*
 * Adds intraday drawing to a chart layer: the price and average paths arrive already built, and
 * the price path can also be filled.
 */
package com.jd.jr.stock.kchart.inter;

import android.graphics.Canvas;
import android.graphics.Path;

import app.chart.view.BaseChartView;

/**
 * 分时图的画法：价格线、均价线与填充
 */
public interface IMinChartDraw extends IChartDraw {

    void drawMinLine(Canvas canvas, BaseChartView view, Path path, Path avgPath);

    void drawMinFill(Canvas canvas, BaseChartView view, Path path);
}
