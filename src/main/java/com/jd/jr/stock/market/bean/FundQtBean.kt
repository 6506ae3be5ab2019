/*
 * Holds a fund's quote values, all as strings, including net values and setup date.
 */
package com.jd.jr.stock.market.bean

data class FundQtBean(
    var cumuNet: String,        // 累计净值
    var unitNet: String,        // 单位净值
    var fNav:String,            // 实时净值
    var fShare:String,
    var fSetupDate:String       // 成立
)
