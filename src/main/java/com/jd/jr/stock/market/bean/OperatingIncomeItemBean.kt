/*
 * Describes one period's value and growth, each as a number and as text.
 */
package com.jd.jr.stock.market.bean

data class OperatingIncomeItemBean(
    var date: String?,
    var unit: String?,
    var num: Float?,
    var numStr: String?,
    var growth: Float?,
    var growthStr: String?,
)
