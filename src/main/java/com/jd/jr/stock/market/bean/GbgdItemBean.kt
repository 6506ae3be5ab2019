/*
 * One dated row with pop and price as both numbers and text.
 */
package com.jd.jr.stock.market.bean

data class GbgdItemBean(
    val date: String?,
    val pop: Float?,
    val popStr:String?,
    val price: Float?,
    val priceStr: String?
)
