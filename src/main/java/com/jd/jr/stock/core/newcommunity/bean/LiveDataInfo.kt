/*
 * Describes one published content entry: its text, jump data, a nested LikeItemBean under liveVO,
 * read count and author avatar.
 */
package com.jd.jr.stock.core.newcommunity.bean

import com.jd.jr.stock.core.bean.JumpDataBean

/**
 * publishTime is a nullable Long kept beside a separate preformatted string, and the follow and
 * comment states are nullable Ints rather than Booleans.
 */
data class LiveDataInfo(
        var  contentId:String?,
        var  content:String?,
        var  jumpData:JumpDataBean?,
        var  liveVO:LikeItemBean?,
        var  publishTime:Long?,
        var  publishTimeFormat:String?,
        var readCount :Int?,
        var userAvatar:UserAvatarBean?,
        var isFollowed:Int?,
        var isComment:Int?
      )
