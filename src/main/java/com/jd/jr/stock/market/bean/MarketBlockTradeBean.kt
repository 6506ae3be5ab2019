/*
 * Wraps the nullable blockTrade object holding MarketBlockTrade rows and statuses.
 */
package com.jd.jr.stock.market.bean

data class MarketBlockTradeBean(
        var blockTrade: MarketBlockTrade?
)
