/*
 * Carries only a nullable list of Label rows.
 */
package com.jd.jr.stock.market.bean

data class GsggBean(
    val dataList: List<Label>?
)
