/*
 * Wraps a live count and a nullable list of LiveListBean entries.
 */
package com.jd.jr.stock.core.newcommunity.bean

data class LiveListContainer(
    /**
     * 直播总数
     */
    val totalNum: String,

    /**
     * 直播列表
     */
    val liveList: List<LiveListBean>?
)
