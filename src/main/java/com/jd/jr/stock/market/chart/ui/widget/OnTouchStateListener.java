package com.jd.jr.stock.market.chart.ui.widget;

public interface OnTouchStateListener {
}
