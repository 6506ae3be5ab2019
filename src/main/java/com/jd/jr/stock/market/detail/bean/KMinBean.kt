/*
 * Generic response wrapper: code, msg, systime and a payload of type T.
 */
package com.jd.jr.stock.market.detail.bean

data class KMinBean<T>(
    val code: Int,
    val msg: String,
    val systime: Long,
    val data: T
)
