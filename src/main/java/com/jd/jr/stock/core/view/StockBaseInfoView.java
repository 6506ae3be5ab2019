package com.jd.jr.stock.core.view;

public class StockBaseInfoView {
}
