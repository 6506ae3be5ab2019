package com.jd.jr.stock.market.detail.bean

/**
 * 详情公告model
 */
data class DetailAnnounce(
        val announce: DetailNotice
)
