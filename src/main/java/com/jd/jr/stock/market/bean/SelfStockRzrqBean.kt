/*
 * Pairs a MarketRzrqGraphBean with LabelList rows; either may be null.
 */
package com.jd.jr.stock.market.bean

data class SelfStockRzrqBean(var rzrqGraph:MarketRzrqGraphBean?, var rzrq:ArrayList<LabelList>?)
