/*
 * Mutable holder for one live studio entry; only audienceCount is non-null, and every other field
 * may be absent.
 */
package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean

/**
 * Equality and hashing as a data class cover all eleven constructor fields.
 */
data class LiveStudioBean  constructor(
    var audienceCount: Int,
    var liveStudioId: String?,
    //直播id
    var liveId: String?,
    var jumpData: JumpDataBean?,
    var latestSpeech: String?,
    var livePeriod: String?,
    var liveReserveStatus: String?,
    var liveStudioImageUrl: String?,
    var liveStudioStatus: String?,
    var liveStudioTitle: String?,
    var userAvatar: UserAvatarBean?
)
