package com.jd.jr.stock.market.detail.bean

/**
 * 个股头部主力相关数据
 */
data class DetailZj(
    val jyxw: DetailZjxw?,
    val rzrq: DetailRzrq?
)
