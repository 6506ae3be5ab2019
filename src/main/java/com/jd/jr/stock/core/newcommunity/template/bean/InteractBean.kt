/*
 * Immutable pair of a numeric status code and its message.
 */
package com.jd.jr.stock.core.newcommunity.template.bean

data class InteractBean(
        val code: Int,
        val msg: String
)
