/*
 * Wraps a nullable list of Label entries; the list may be absent.
 */
package com.jd.jr.stock.market.detail.bean

import com.jd.jr.stock.market.bean.Label

data class DataList(
    val dataList: List<Label>?
)
