/*
 * Wraps a nullable list of Label entries.
 */
package com.jd.jr.stock.market.bean

data class ZyggBean(
        val dataList: List<Label>?
)
