/*
 * Wrapper holding a single FenhongBean in its jjcf property.
 */
package com.jd.jr.stock.market.detail.fund.bean

data class JjCfBean(
    var jjcf: FenhongBean
)
