/*
 * Wraps an optional studio card and turns it into a LiveListBean, mapping the card's avatar into a
 * UserInfo when the avatar is present.
 */
package com.jd.jr.stock.core.newcommunity.bean

data class LiveRoomData(var liveStudioCard: LiveStudioBean?) {


    fun transToLiveListBean(): LiveListBean? {
        // Copies the var into a local so the null check below can smart-cast it, which a mutable
        // property does not allow.
        val liveStudioCard = this.liveStudioCard
        if (liveStudioCard != null) {
            // Stays null when the card has no avatar.
            var userInfo: UserInfo? = null
            if (null != liveStudioCard.userAvatar) {
                liveStudioCard.userAvatar?.apply {
                    // isV and vType both take userLogo, 0 when absent.
                    userInfo = UserInfo(
                        userId = this.jumpData?.productId,
                        userType = 0,
                        isV = this.userLogo ?: 0,
                        vType = this.userLogo ?: 0,
                        userImg = this.avatar,
                        userName = this.name
                    )
                }
            }
            // Missing studio and live IDs become empty strings because LiveListBean needs non-null
            // IDs; the card title fills both studioName and studioTitle.
            return LiveListBean(
                studioId = liveStudioCard.liveStudioId ?: "",
                studioLiveId = liveStudioCard.liveId ?: "",
                studioName = liveStudioCard.liveStudioTitle,
                studioImg = liveStudioCard.liveStudioImageUrl,
                studioTitle = liveStudioCard.liveStudioTitle,
                personNumInfo = liveStudioCard.audienceCount.toString(),
                personNum = liveStudioCard.audienceCount,
                liveTime = liveStudioCard.livePeriod,
                liveContent = liveStudioCard.latestSpeech,
                status = liveStudioCard.liveStudioStatus,
                appointmentStatus = liveStudioCard.liveReserveStatus,
                userInfo = userInfo
            )
        }
        // A missing card gives null rather than an empty bean.
        return null

    }

}
