package com.jd.jr.stock.market.bean

/**
 * 分红送股Item
 */
data class BonusShareItemBean(var year: String?, var fhsp: String?, var date: String?)
