package com.jd.jr.stock.market.ui.activity;

public class StockTradeDataActivity {
}
