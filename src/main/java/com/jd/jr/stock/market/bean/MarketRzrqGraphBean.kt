package com.jd.jr.stock.market.bean

/**
 *   融资融券   数据
 */
data class MarketRzrqGraphBean(var list: List<MarketRzrqGraphItem>?, var info: MarketRzrqGraphInfo?)
