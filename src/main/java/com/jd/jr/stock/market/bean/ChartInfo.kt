/*
 * Pairs a nullable date string with a nullable num string.
 */
package com.jd.jr.stock.market.bean

data class ChartInfo(var date: String?,var num: String?)
