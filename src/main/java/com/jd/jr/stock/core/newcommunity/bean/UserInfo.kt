/*
 * Immutable user record whose three Int codes are non-null while strings may be null.
 */
package com.jd.jr.stock.core.newcommunity.bean

data class UserInfo(
    val userId: String?,
    val userType: Int,
    val isV: Int,
    val vType: Int,
    val userImg: String?,
    val userName: String?
)
