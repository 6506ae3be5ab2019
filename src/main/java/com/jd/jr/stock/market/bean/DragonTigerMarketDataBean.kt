package com.jd.jr.stock.market.bean

/**
 * 龙虎榜-总数据
 */
data class DragonTigerMarketDataBean(
    var trade: MutableList<DragonTigerMarketBean>?
)
