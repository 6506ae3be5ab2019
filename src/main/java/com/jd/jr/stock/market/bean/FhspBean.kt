package com.jd.jr.stock.market.bean

/**
 * 分红送配
 */
data class FhspBean(
    val dataList: List<Label>?
)
