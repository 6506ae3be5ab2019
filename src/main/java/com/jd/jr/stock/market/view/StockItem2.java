package com.jd.jr.stock.market.view;

public class StockItem2 {
}
