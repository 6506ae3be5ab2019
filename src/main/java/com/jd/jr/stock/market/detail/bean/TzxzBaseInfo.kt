/*
 * Holds five mutable non-null strings, with equality and copy generated from all five.
 */
package com.jd.jr.stock.market.detail.bean

data class TzxzBaseInfo(
        var fxdj: String,
        var qtje: String,
        var qtjeUnit: String,
        var jxts: String,
        var jxtsUnit: String
)
