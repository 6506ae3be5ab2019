package com.jd.jr.stock.market.bean

/**
 * 公司资料
 */
data class GszlBean(
    val dataList: List<Label>?
)
