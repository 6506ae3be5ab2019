/*
 * Comment data with content, two avatars and id; only isSecondComment is read-only and non-null.
 */
package com.jd.jr.stock.core.newcommunity.bean

data class CommentDataBean(
        var commentContent:String?,
        var commentatorAvatar:UserAvatarBean?,
        var replyAvatar:UserAvatarBean?,
        var commentId:String?,
        val isSecondComment:Boolean

)
