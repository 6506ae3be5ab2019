package com.jd.jr.stock.market.bean

/**
 * 限售解禁
 */
data class XsjjBean(
        val dataList: List<Label>?
)
