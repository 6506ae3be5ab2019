package com.jd.jr.stock.market.bean

/**
 * 分红送股Bean
 */
data class BonusShareBean(var fhsp: MutableList<BonusShareItemBean>?)
