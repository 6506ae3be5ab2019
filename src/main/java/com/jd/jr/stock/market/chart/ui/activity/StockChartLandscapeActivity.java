package com.jd.jr.stock.market.chart.ui.activity;

public class StockChartLandscapeActivity {
}
