package com.jd.jr.stock.market.bean

/**
 * num drives the chart points, while numStr is the displayed text.
 */
class EpsItemBean(
    var date: String?, // 日期
    var num: Float?, // 每股收益
    var numStr : String? // 每股收益
)
