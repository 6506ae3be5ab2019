/*
 * Groups three nullable like counts, the list of liker avatars and a hasNativeZan flag, which must
 * be given to the constructor because it is not nullable.
 */
package com.jd.jr.stock.core.newcommunity.bean

data class LikeDataListBean(
        var likeCount :Int?,
        var likePersonCount :Int?,
        var  totalLikeCount:Int?,
        /**点赞列表头像信息*/
        var  likeUserAvatarList:ArrayList<UserAvatarBean>?,
        var  hasNativeZan:Boolean
)
