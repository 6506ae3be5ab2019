/*
 * Holds one profit entry's date, unit, value and growth; all nullable.
 */
package com.jd.jr.stock.market.bean

data class ProfitsItemBean(var date: String?, var unit: String?, var num: Float?, var numStr: String?,
                           var growth: Float?, var growthStr: String?)
