package com.jd.jr.stock.core.chart;

public class MarketBarChart {
}
