/*
 * Pairs a non-null page name with a non-null uCode string.
 */
package com.jd.jr.stock.market.bean

data class PBean(
    var pageName: String,
    var uCode: String,
)
