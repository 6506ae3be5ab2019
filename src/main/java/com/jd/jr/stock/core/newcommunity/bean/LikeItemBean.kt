/*
 * Holds a live item's image URL, jump data, period and title, each nullable.
 */
package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean

data class LikeItemBean(
        var liveImageUrl :String?,
        var jumpData :JumpDataBean?,
        var  livePeriod:String?,
        var  liveTitle:String?
)
