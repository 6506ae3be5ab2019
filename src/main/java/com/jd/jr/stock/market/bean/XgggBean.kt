package com.jd.jr.stock.market.bean

/**
 * 相关公告bean
 */
data class XgggBean(
        val dataList: List<Label>?
)
