/*
 * Mutable, non-null holder of display text for an investment detail; every field is a String
 * except jysjDesc, which holds trading-time lines.
 */
package com.jd.jr.stock.market.detail.bean

/**
 * qtje and jxts each keep their unit text in a separate field.
 */
data class DetailTzxz(
        var fxdj: String,
        var qtje: String,
        var qtjeUnit: String,
        var jxts: String,
        var jxtsUnit: String,
        var tzjeDesc: String, //投资金额描述
        var sylDesc: String,   //收益率描述
        var jyDesc: String,
        var jysjDesc: List<String>, //交易时间描述
        var sxflDesc: String //手续费描述
)
