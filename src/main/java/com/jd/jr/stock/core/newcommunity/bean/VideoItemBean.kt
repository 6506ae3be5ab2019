/*
 * Holds one video card's jump target, duration, cover image URL and title.
 */
package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean

data class VideoItemBean(
    var jumpData: JumpDataBean?,
    var videoDuration: String?,
    var videoImageUrl: String?,
    var videoTitle: String?
)
