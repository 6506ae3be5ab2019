/*
 * Wraps a status code, message, success flag and optional ZanData payload.
 */
package com.jd.jr.stock.core.newcommunity.bean

data class ZanResponse(
        val code: Int,
        val msg: String,
        val data: ZanData?,
        val success: Boolean
)
