package com.jd.jr.stock.market.bean

/**
 * 龙虎榜-交易日列表
 */
data class DragonTigerTradeDayBean(
    var tradeDay: MutableList<String>?
)
