/*
 * Mutable holder for one news item; every field is nullable, including the numeric publishTime.
 */
package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean

data class NewsDataBean constructor(
    var jumpData: JumpDataBean?,
    var publishTime: Long?,
    var publishTimeFormat: String?,
    var contentId: String?,
    var title: String?,
    var userAvatar: UserAvatarBean?
)
