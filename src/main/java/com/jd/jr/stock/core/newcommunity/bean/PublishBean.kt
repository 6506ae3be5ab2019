/*
 * Immutable post record: id and context are required, and only userInfo may be null.
 */
package com.jd.jr.stock.core.newcommunity.bean

data class PublishBean constructor(
    val id: String,
    val context: String,
    val userInfo: UserAvatarBean?
)
