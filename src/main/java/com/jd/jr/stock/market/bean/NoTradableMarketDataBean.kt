/*
 * Wraps one nullable NoTradableMarketBean under the xsjj property.
 */
package com.jd.jr.stock.market.bean

data class NoTradableMarketDataBean(
    var xsjj: NoTradableMarketBean?,
)
