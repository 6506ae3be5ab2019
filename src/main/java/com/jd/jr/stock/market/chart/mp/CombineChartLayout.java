package com.jd.jr.stock.market.chart.mp;

public class CombineChartLayout {
}
