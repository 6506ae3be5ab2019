/*
 * Header data: an optional title cell and an optional list of labels.
 */
package com.jd.jr.stock.market.bean

data class ZygcInfoBean(
        val title: Cell?,
        val dataList: List<Label>?
)
