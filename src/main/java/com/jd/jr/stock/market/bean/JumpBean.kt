/*
 * Pairs a mutable string t with a mutable PBean p.
 */
package com.jd.jr.stock.market.bean

data class JumpBean(var t:String,var p:PBean)
