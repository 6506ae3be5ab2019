package com.jd.jr.stock.market.detail.custom.widget;

public class StockDetailViewPager {
}
