/*
 * Holds one live studio entry of a list; LiveListContainer carries a list of them, and
 * LiveRoomData.transToLiveListBean builds one from a studio card.
 */
package com.jd.jr.stock.core.newcommunity.bean

/**
 * When built from a card, personNumInfo is personNum written as text.
 */
data class LiveListBean(
    /**
     * 直播间ID
     */
    val studioId: String,
    /**
     * 直播ID
     */
    val studioLiveId: String,
    /**
     * 直播间标题
     */
    val studioName: String?,
    /**
     * 直播间封面
     */
    val studioImg: String?,


    /**
     * 直播标题
     */
     val studioTitle: String?,
    /**
     * 人数
     */
     var personNumInfo: String?,

     var personNum: Int,

    /**
     * 直播时间
     */
    val liveTime: String?,
    /**
     * 直播内容
     */
    val liveContent: String?,
    /**
     * 直播状态
     */
    val status: String?,

    /**
     * 预约状态
     */
    var appointmentStatus: String?,

    val userInfo: UserInfo?
)
